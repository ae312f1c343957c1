/*
 * Shows a widget with up to four article slots and one ad as a single adapter item. The view
 * holder looks up four article views and builds a DeferredAdLoader once, using the lifecycle owner
 * and listener of the item that created it. Each bind fills or hides the article slots, then asks
 * the loader for the ad keyed by widgetId. For diffing, items with the same widgetId count as
 * having the same contents, and every change reports one shared payload object.
 */
package app.widget2

import advertising.AdLoaderListener
import advertising.DeferredAdLoader
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.AdapterItem2
import articles.ArticleAdapter
import app.ui2.ItemViewHolder
import be.galtavia.client.entity.article.Article

data class ArticleListAndAdItem(
    val widgetId: String,
    val articleList: List<Article>,
    val articleClickAction: (Int, Article) -> Unit,
    val adParams: DeferredAdLoader.AdSource,
    val adLoaderListener: AdLoaderListener,
    val lifecycleOwner: LifecycleOwner
) : AdapterItem2<ArticleListAndAdItem, ArticleListAndAdItem.ArticleListAndAdViewHolder> {
    companion object {
        /**
         * A single instance shared by all items, so every change payload is the same object.
         */
        private val CHANGE_PAYLOAD = Any()
    }

    override val itemType get() = LayoutIds.widget_component_four_articles_and_ad

    override fun createViewHolder(view: View) =
        ArticleListAndAdViewHolder(view, lifecycleOwner, adLoaderListener)

    override fun bindView(holder: ArticleListAndAdViewHolder) {
        // Ignores the slot's own index and reads the holder's adapter position at click time, so
        // the position stays current after the list shifts.
        val onClick: (Int, Article) -> Unit = { _, article ->
            articleClickAction(holder.bindingAdapterPosition, article)
        }

        holder.articleViewHolders.forEachIndexed { index, holder ->
            val visible = articleList.size > index
            holder.itemView.isVisible = visible
            if (visible) holder.bind(articleList[index], onClick)
            else holder.clearImage()
        }

        holder.adController.loadAd(adParams, widgetId)
    }

    override fun getChangePayload(other: ArticleListAndAdItem): Any {
        return CHANGE_PAYLOAD
    }

    override fun areContentsSame(other: ArticleListAndAdItem): Boolean {
        // Compares only widgetId, so a changed article list with the same id still counts as the
        // same contents.
        return widgetId == other.widgetId
    }

    class ArticleListAndAdViewHolder(view: View, lifecycleOwner: LifecycleOwner, adLoaderListener: AdLoaderListener) : ItemViewHolder(view) {
        /**
         * Only four slots exist, so any articles past the fourth are never shown.
         */
        val articleViewHolders = listOf(
            ArticleAdapter.ViewHolder(view.findViewById(ViewIds.article1)),
            ArticleAdapter.ViewHolder(view.findViewById(ViewIds.article2)),
            ArticleAdapter.ViewHolder(view.findViewById(ViewIds.article3)),
            ArticleAdapter.ViewHolder(view.findViewById(ViewIds.article4))
        )
        private val adTitleView = view.findViewById<TextView>(ViewIds.ad_title)
        val adController = DeferredAdLoader(
            view.findViewById(ViewIds.ad_view), adTitleView, lifecycleOwner, adLoaderListener
        )
    }
}
