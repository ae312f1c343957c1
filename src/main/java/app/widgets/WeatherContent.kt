/*
 * Pairs one day's weather data with an article as a read-only tree of nested data classes. The
 * tree holds ephemeris facts (sun, moon, proverb) plus observations and forecasts for each city.
 * No field is nullable, so the whole tree must be built before the top object exists.
 */
package app.widgets

import be.galtavia.client.entity.article.Article

data class WeatherContent(
    val meteo: Meteo,
    val article: Article,
) {
    data class Meteo(
        val ephemeris: Ephemeris,
        val cityDetails: List<CityDetails>
    ) {
        data class Ephemeris(
            val date: String,
            val sunInformationData: SunInformationData,
            val moonPhaseData: MoonPhaseData,
            val dailyProverbData: DailyProverbData
        ) {
            /**
             * Sunrise and sunset stay as strings, so nothing here parses times or handles time
             * zones.
             */
            data class SunInformationData(
                val sunrise: String,
                val sunset: String,
                val lightDiff: Int
            )

            data class MoonPhaseData(
                val currentPhase: String,
                val nextPhase: String,
                val nextPhaseDate: String
            )

            data class DailyProverbData(
                val title: String,
                val text: String
            )
        }

        /**
         * Each city has exactly one current observation but a list of forecasts, which may be
         * empty.
         */
        data class CityDetails(
            val name: String,
            val observations: Observations,
            val forecasts: List<Forecasts>
        ) {
            data class Observations(
                val temperature: Int,
                val weatherCode: Int
            )

            data class Forecasts(
                val precipitationAmount: Int
            )
        }
    }
}
