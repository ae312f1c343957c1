/*
 * Widget variant whose city search configuration may be absent.
 */
package app.widgets

data class SearchCityWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: SearchCityConfiguration?
) : Widget()
