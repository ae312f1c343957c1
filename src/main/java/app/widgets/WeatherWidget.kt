/*
 * Widget variant that always carries both a weather configuration and its content, and neither may
 * be null.
 */
package app.widgets

data class WeatherWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val weatherConfiguration: WeatherConfiguration,
    val weatherContent: WeatherContent
) : Widget()
