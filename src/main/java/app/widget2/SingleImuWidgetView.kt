/*
 * An adapter row holding one IMU ad slot drawn with Compose. On bind, the holder launches a
 * coroutine in the lifecycle owner's lifecycleScope. The coroutine fetches targeting keywords from
 * the ad source, builds AdViewData from the page id and those keywords, and then sets the Ad
 * content. A tracker sends shown and clicked events to the player and hides the slot when the ad
 * fails. The holder keeps the last launched job so that a rebind cancels any load still in flight.
 */
package app.widget2

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.Ad
import app.ads.AdFormat
import app.di2.LayoutIds
import app.search.AdViewData
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import advertising.AdLoaderListener
import advertising.DeferredAdLoader
import ad.tracking.AdEventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SingleImuWidgetView(
    val widgetId: String,
    val imuSource: DeferredAdLoader.AdSource,
    val lifecycleOwner: LifecycleOwner,
    val player: AdLoaderListener,
    val spanSize: Int = 12
) : AdapterItem2<SingleImuWidgetView, SingleImuWidgetView.SingleImuViewHolder> {

    override fun createViewHolder(view: View): SingleImuViewHolder {
        return SingleImuViewHolder(view as ComposeView)
    }

    override val itemType: Int = LayoutIds.widget_component_single_imu

    /**
     * The span is spanSize, which defaults to 12 to match the full span that QuaroRoWidgetView
     * returns.
     */
    override fun pick(columnCount: Int, position: Int): Int = spanSize

    override fun areContentsSame(other: SingleImuWidgetView): Boolean {
        // Only widgetId is compared, so a new source, player or lifecycle owner under the same id
        // counts as the same content.
        return widgetId == other.widgetId
    }

    override fun bindView(holder: SingleImuViewHolder) {
        holder.bind(lifecycleOwner, imuSource, player)
    }

    class SingleImuViewHolder(private val composeView: ComposeView) : ItemViewHolder(composeView) {

        /**
         * This holds the coroutine from the latest bind, and it is null before the first bind.
         */
        private var bindJob: Job? = null

        fun bind(
            lifecycleOwner: LifecycleOwner,
            imuSource: DeferredAdLoader.AdSource,
            player: AdLoaderListener
        ) {
            // Cancelling first stops a slower fetch for the item this holder showed before from
            // overwriting the content of the item it now shows.
            bindJob?.cancel()
            bindJob = lifecycleOwner.lifecycleScope.launch {
                val key = imuSource.getTargetingKeywords()
                // The keyword fetch suspends, so the job may have been cancelled meanwhile, by a
                // rebind or by the lifecycle scope ending. This check then throws
                // CancellationException before any content is set.
                ensureActive()
                val adViewData = AdViewData(imuSource.pageId, key)

                composeView.setContent {
                    // The slot starts visible, and setting the flag to false drops Ad from the
                    // composition on the next recomposition.
                    var isShown by remember { mutableStateOf(true) }
                    if (isShown) {
                        Ad(adFormat = AdFormat.Imu, data = adViewData, tracker = object :
                            AdEventListener {
                            // Shown and clicked events go to the player. Failed events do
                            // not reach it; they only hide the slot.
                            override fun trackAdShown(rmbId: Long, format: Long) {
                                player.onAdShown(rmbId, format)
                            }

                            override fun trackAdClicked(rmbId: Long, format: Long) {
                                player.onAdClicked(rmbId, format)
                            }

                            override fun trackAdFailed(rmbId: Long, format: Long) {
                                // The ad ids passed in are ignored here, and nothing reaches the
                                // player for a failure.
                                isShown = false
                            }

                        })

                    }
                }
            }
        }
    }

}
