/*
 * Shows a leaderboard ad row in the feed. The holder finds the title text and banner view once,
 * wraps them in one DeferredAdLoader tied to the given lifecycle owner and listener, and each bind
 * passes new ad parameters to that loader along with the holder itself.
 */
package be.galtavia.newsfeed

import android.view.View
import android.widget.TextView
import advertising.AdLoaderListener
import advertising.DeferredAdLoader
import androidx.lifecycle.LifecycleOwner
import app.ui2.ItemViewHolder
import com.smartadserver.android.library.ui.SASBannerView

class AdLeaderboardViewHolder(lifecycleOwner: LifecycleOwner, itemView: View, adLoaderListener: AdLoaderListener) : ItemViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(ViewIds.ad_title)
    private val adView: SASBannerView = itemView.findViewById(ViewIds.ad_view)
    /**
     * Built once per holder, so every later bind on a recycled row reuses the same loader and
     * banner view.
     */
    private val adController = DeferredAdLoader(adView, titleView, lifecycleOwner, adLoaderListener)

    fun bind(adParams: DeferredAdLoader.AdSource) {
        adController.loadAd(adParams, this)
    }
}
