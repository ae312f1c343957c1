/*
 * Widget variant that, unlike the city search one, always needs a non-null configuration.
 */
package app.widgets

data class SearchWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: SearchConfiguration
) : Widget()
