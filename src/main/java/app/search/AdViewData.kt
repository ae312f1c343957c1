/*
 * Holds an ad's page id and optional, nullable targeting keywords.
 */
package app.search

data class AdViewData(
    val pageId: Long,
    val targetingKeywords: String?
)
