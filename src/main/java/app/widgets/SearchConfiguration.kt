package app.widgets

/**
 * Where a search widget sends its query: the URL, the name of the query parameter and the
 * parameters added to it.
 */
data class SearchConfiguration(
    val searchUrl: String,
    val searchParam: String,
    val additionalParams: String
)
