package app.search

import be.galtavia.pratik.RtbfDateTime
import java.net.URL

/**
 * Page view data.
 *
 */
data class PageViewData(
    val ad: AdViewData,
    val widgetList: List<Widget>,
) {
    /**
     * Sealed, so Weather and Search are the only widget kinds and a `when` over Widget needs no
     * else branch.
     */
    sealed class Widget {
        /**
         * Weather widget.
         * @param id the unique id of the widget
         * @param position Widget position
         * @param cityDetails The city details.
         * @param cardArticleViewData The card article view data.
         * @param ephemeris The ephemeris.
         */
        data class WeatherWidget internal constructor(
            val id: String,
            val position: Int,
            val cityDetails: CityDetails2,
            val cardArticleViewData: CardArticleViewData,
            val ephemeris: Ephemeris
        ): Widget() {
            /**
             * These nested types have public constructors, unlike Weather itself, whose
             * constructor is internal.
             */
            data class CityDetails2(
                val dateTime: RtbfDateTime,
                val observationList: List<Observation>,
                val moreCity: MoreCity,
            ) {
                /**
                 * Only the icon description may be null; the other fields are always present.
                 */
                data class Observation(
                    val name: String,
                    val temperature: Int,
                    val iconUrl: URL,
                    val iconContentDescription: String?,
                    val precipitationAmount: Int,
                )

                /**
                 * The label and target URL for another city are both required.
                 */
                data class MoreCity(val label: String, val url: URL)
            }

            data class Ephemeris(
                val sunInformation: SunInformation,
                val moonPhase: MoonPhase,
                val nameDay: String,
                val proverb: String
            ) {
                data class SunInformation(
                    val sunrise: RtbfDateTime,
                    val sunset: RtbfDateTime,
                    val lightDiff: Int
                )

                /**
                 * nextPhaseDate is a plain String, unlike the RtbfDateTime sun times.
                 */
                data class MoonPhase(
                    val currentPhase: String,
                    val nextPhase: String,
                    val nextPhaseDate: String
                )
            }
        }

        /**
         * Search widget.
         * @param id the unique id of the widget
         * @param position Widget position
         * @param searchUrl The search url.
         * @param searchParam The search param.
         * @param additionalParams The additional params.
         * @param errorMessageId The error message id.
         */
        data class SearchWidget internal constructor(
            val id: String,
            val position: Int,
            val searchUrl: String,
            val searchParam: String,
            val additionalParams: String,
            val errorMessageId: Int?,
        ) : Widget()
    }
}
