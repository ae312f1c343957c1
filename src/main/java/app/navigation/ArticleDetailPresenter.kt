package app.navigation

/**
 * Shows or hides the system bars around a web page.
 */
interface ArticleDetailPresenter {
    fun setFullscreen(hidden: Boolean)
}
