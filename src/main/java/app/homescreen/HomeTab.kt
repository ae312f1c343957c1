/*
 * Fixed set of home tabs, each carrying a name.
 */
package app.homescreen

sealed class HomeTab(val name: String) {
    data object NewsFeed : HomeTab("NewsFeed")

    data class Page(val value: String) : HomeTab(value)

    data object RadioList : HomeTab("RadioList")
}
