/*
 * Adapter item that shows a leaderboard ad inside a ComposeView. On bind, the view holder starts a
 * coroutine in the given lifecycle owner's scope. That coroutine reads targeting keywords from the
 * ad source and builds AdViewData from the page id and those keywords. It then sets the Compose
 * content to an Ad that forwards shown and clicked events to the analytics listener and hides
 * itself when loading fails.
 */
package app.widget2

import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ads.Ad
import app.ads.AdFormat
import advertising.AdLoaderListener
import advertising.DeferredAdLoader
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.di2.LayoutIds
import ad.tracking.AdEventListener
import app.search.AdViewData

class LeaderBoardItem(
    private val leaderBoard: DeferredAdLoader.AdSource,
    private val lifecycleOwner: LifecycleOwner,
    private val analytics: AdLoaderListener
) :
    AdapterItem2<LeaderBoardItem, LeaderBoardItem.ViewHolder> {

    override val itemType: Int get() = LayoutIds.widget_component_leader_board

    /**
     * The layout for this item type must inflate to a ComposeView as its root, otherwise this cast
     * throws ClassCastException.
     */
    override fun createViewHolder(view: View) = ViewHolder(view as ComposeView)

    override fun bindView(holder: ViewHolder) {
        holder.bindLeaderBoard(lifecycleOwner, leaderBoard, analytics)
    }

    override fun areContentsSame(newItem: LeaderBoardItem) =
        getContentKey() == newItem.getContentKey()

    /**
     * Constant key, so every leader board item compares as the same content.
     */
    fun getContentKey() = ""

    class ViewHolder(private val composeView: ComposeView) : ItemViewHolder(composeView) {

        fun bindLeaderBoard(
            lifecycleOwner: LifecycleOwner,
            leaderBoard: DeferredAdLoader.AdSource,
            analytics: AdLoaderListener
        ) {
            // Each bind launches a new coroutine in the lifecycle owner passed to the item, not in
            // the holder, so the work ends only when that owner's lifecycleScope is cancelled on
            // destroy.
            lifecycleOwner.lifecycleScope.launch {
                // The keywords are fetched inside the coroutine, so setContent runs only after
                // this call returns.
                val targetingKeywords = leaderBoard.getTargetingKeywords()
                val adData = AdViewData(leaderBoard.pageId, targetingKeywords)
                composeView.setContent {
                    // The flag is remembered inside the content set by this call and starts true,
                    // so each new setContent shows the ad again until a failure clears it.
                    var isAdVisible by remember { mutableStateOf(true) }
                    if (isAdVisible) {
                        Ad(
                            adFormat = AdFormat.Leaderboard,
                            data = adData,
                            tracker = object : AdEventListener {
                                // Shown and clicked events are forwarded to analytics unchanged.
                                override fun trackAdShown(position: Long, timeTakenMillis: Long) {
                                    analytics.onAdShown(position, timeTakenMillis)
                                }

                                override fun trackAdClicked(position: Long, timeTakenMillis: Long) {
                                    analytics.onAdClicked(position, timeTakenMillis)
                                }

                                // Failures are not sent to analytics. Clearing the flag removes
                                // the ad from the composition.
                                override fun trackAdFailed(position: Long, timeTakenMillis: Long) {
                                    // hide the leader board
                                    isAdVisible = false
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
