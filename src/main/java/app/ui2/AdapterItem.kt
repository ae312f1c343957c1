package app.ui2

import be.galtavia.client.entity.article.Article

/**
 * Generic base [AdapterItem2] implementation for Article items.
 * Only rebinds the update date ("stamp") when the payloads contain only [UNCHANGED_PAYLOAD].
 */
abstract class AdapterItem<T : AdapterItem<T, VH>, VH : ArticleViewHolder> : AdapterItem2<T, VH> {
    /**
     * Clears the holder's image when it is recycled, before it is reused for another item.
     */
    override fun onViewRecycled(viewHolder: VH) {
        viewHolder.clearImage()
    }

    /**
     * Compares the items based on [getStableKey] and the [Article.id].
     */
    override fun areContentsSame(newItem: T) = getStableKey() == newItem.getStableKey() && getArticle().id == newItem.getArticle().id

    open override fun bindView(viewHolder: VH) {
        viewHolder.bind(getArticle(), getOnItemClick())
    }

    /**
     * For optimization, we don't rebind the entire view when only the "stamp" has changed,
     * but we rebind everything if any other payload is present.
     */
    open override fun bindViewWithPayloads(viewHolder: VH, payloads: List<Any>) {
        // Only update the stamp, which is what the UNCHANGED_PAYLOAD represents
        if (payloads.isNotEmpty() && payloads.all { it == UNCHANGED_PAYLOAD }) {
            // Applies only when every payload in the list is this one.
            viewHolder.bindUpdateDate(getArticle())
        } else
        // Treat all other payloads as full rebinds
        bindView(viewHolder)
    }

    abstract fun getStableKey(): String

    abstract fun getArticle(): Article

    abstract fun getOnItemClick(): (Int, Article) -> Unit

    companion object {
        /**
         * Matched by identity, so only this exact instance triggers the stamp-only update.
         */
        val UNCHANGED_PAYLOAD = Object()
    }
}
