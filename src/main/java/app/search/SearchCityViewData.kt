/*
 * Carries city search data: an optional id plus an optional title, description and live flag.
 */
package app.search

data class SearchCityViewData(
    val id: String?,
    val configuration: Configuration?
) {
    data class Configuration(
        val title: String?,
        val description: String?,
        val isLive: Boolean?
    )
}
