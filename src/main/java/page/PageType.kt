package page

/**
 * What a page request embeds; the label is sent as the _embed parameter.
 */
enum class PageType(val label: String) {
    WidgetsContent("widgets.content")
}
