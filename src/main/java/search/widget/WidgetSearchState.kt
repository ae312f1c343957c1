package search.widget

/**
 * Holds the search widget's typed text, which starts empty.
 */
data class WidgetSearchState(val searchValue: String = "")
