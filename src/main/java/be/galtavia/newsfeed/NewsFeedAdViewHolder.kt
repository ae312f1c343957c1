/*
 * Makes a feed row that shows an article and also loads an ad into the same row. The row keeps a
 * deferred ad loader built from its ad view, its ad title view, the lifecycle owner and the
 * listener. bindAd binds the article first, then starts the ad load.
 */
package be.galtavia.newsfeed

import advertising.AdLoaderListener
import advertising.DeferredAdLoader
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import be.galtavia.client.entity.article.Article

class NewsFeedAdViewHolder(
    itemView: View,
    lifecycleOwner: LifecycleOwner,
    adLoaderListener: AdLoaderListener,
) : NewsFeedArticleItem.NewsFeedArticleViewHolder(itemView) {

    private val adTitleView = itemView.findViewById<TextView>(ViewIds.ad_title)
    private val adView =
        DeferredAdLoader(itemView.findViewById(ViewIds.ad_view), adTitleView, lifecycleOwner, adLoaderListener)

    fun bindAd(
        position: Int,
        article: Article,
        adParams: DeferredAdLoader.AdSource,
        articleClickAction: (position: Int, article: Article) -> Unit,
    ) {
        bind(article, articleClickAction)
        // The adapter position goes to the loader along with the ad source, so each load is tied
        // to the row being bound.
        adView.loadAd(adParams, position)
    }
}
