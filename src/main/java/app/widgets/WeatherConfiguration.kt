package app.widgets

/**
 * The weather widget's settings: the date, the link to the weather app and the icon URLs.
 */
data class WeatherConfiguration(
    val meteo: Meteo
) {
    data class Meteo(
        val date: String,
        val ctaApp: CtaApp,
        val icons: Icons
    ) {
        data class CtaApp(
            val label: String,
            val path: String
        )

        data class Icons(
            val urlTemplate: String,
            val svg: String
        )
    }
}
