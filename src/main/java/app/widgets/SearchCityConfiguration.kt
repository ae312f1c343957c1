/*
 * Holds display settings for a city search widget, and any field may be null.
 */
package app.widgets

data class SearchCityConfiguration(
    val title: String?,
    val description: String?,
    val isLive: Boolean?
)
