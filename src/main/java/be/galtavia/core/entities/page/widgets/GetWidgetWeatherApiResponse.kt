/*
 * Maps a weather widget's JSON payload onto nested immutable Moshi data classes. Configuration
 * carries the display date, an app call-to-action and a pair of icon strings, while Content
 * carries per-city observations and forecasts, the day's ephemeris and an article. Data only flows
 * from JSON into these objects, with no methods or shared state.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.media2.MediaItem

/**
 * Moshi generates this adapter, and each non-null property with no default is required, so a
 * missing or null configuration or content fails parsing with a JsonDataException. Only type may
 * be null.
 */
@JsonClass(generateAdapter = true)
data class GetWidgetWeatherApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration,
    val content: Content

) : MediaItem() {
    @JsonClass(generateAdapter = true)
    data class Configuration(
        val meteo: Meteo
    ) {
        @JsonClass(generateAdapter = true)
        data class CtaApp(
            val text: String,
            val link: String
        )

        /**
         * Only ctaApp has an explicit key, "cta_app". Every other property is read from a JSON key
         * spelled exactly like its name.
         */
        @JsonClass(generateAdapter = true)
        data class Meteo(
            val date: String,
            @Json(name="cta_app")
            val ctaApp: CtaApp,
            val icons: Icons
        ) {
            @JsonClass(generateAdapter = true)
            data class Icons(
                val png: String,
                val svg: String
            )
        }
    }

    /**
     * Content.Meteo shares its simple name with Configuration.Meteo but is a separate type, so
     * code outside must qualify which one it means.
     */
    @JsonClass(generateAdapter = true)
    data class Content(
        val meteo: Meteo,
        val article: GetArticleApiResponse
    ) {
        @JsonClass(generateAdapter = true)
        data class Meteo(
            val ephemeris: Ephemeris,
            val cityDetails: List<CityDetails>
        ) {
            /**
             * Each forecast holds only an Int precipitation amount. Moshi rejects a non-integral
             * number such as 1.5 for an Int field, and an empty cityDetails or forecasts list
             * parses fine.
             */
            @JsonClass(generateAdapter = true)
            data class CityDetails(
                val name: String,
                val observations: Observations,
                val forecasts: List<Forecasts>
            ) {
                @JsonClass(generateAdapter = true)
                data class Observations(
                    val temperature: Int,
                    val icon: Int
                )

                @JsonClass(generateAdapter = true)
                data class Forecasts(
                    val precipitationAmount: Int
                )
            }

            @JsonClass(generateAdapter = true)
            data class Ephemeris(
                val date: String,
                val sunInformationData: SunInformationData,
                val moonPhaseData: MoonPhaseData,
                val dailyProverbData: DailyProverbData
            ) {
                /**
                 * Sunrise and sunset stay raw strings and are not parsed as times here.
                 */
                @JsonClass(generateAdapter = true)
                data class SunInformationData(
                    val sunrise: String,
                    val sunset: String,
                    val lightDiff: Int
                )

                @JsonClass(generateAdapter = true)
                data class MoonPhaseData(
                    val currentPhase: String,
                    val nextPhase: String,
                    val nextPhaseDate: String
                )

                @JsonClass(generateAdapter = true)
                data class DailyProverbData(
                    val holy: String,
                    val proverb: String
                )
            }
        }
    }
}
