package pages

/** A page whose resource is an article. */
data class ArticleItem(val id: String) : ContentItem
