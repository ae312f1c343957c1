/*
 * Embeds a Smart AdServer banner in Compose by creating an SASBannerView inside AndroidView,
 * wiring its banner listener to an AdEventListener and requesting an ad for the given placement.
 * Three listener callbacks forward failed, shown and clicked events, each tagged with the
 * networkId and zoneId used for the request, while the other callbacks do nothing.
 */
package app.advertising

import ad.tracking.AdEventListener
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement

@Composable
fun AdView(
    modifier: Modifier,
    networkId: Long,
    zoneId: Long,
    format: String?,
    adEventListener: AdEventListener
) {
    // The factory runs once, when the view enters composition, and the update block is empty, so
    // new networkId, zoneId or format values do not reach a banner that already exists.
    AndroidView(
        factory = { context: Context ->
            SASBannerView(context).apply {
                bannerListener = object : SASBannerView.BannerListener {
                    override fun a(view: SASBannerView, e: Exception) {
                        adEventListener.trackAdFailed(networkId, zoneId)
                    }

                    override fun b(view: SASBannerView) {}

                    override fun c(view: SASBannerView?) {}

                    override fun d(view: SASBannerView, adResponse: SASAdElement) {
                        adEventListener.trackAdShown(networkId, zoneId)
                    }

                    override fun e(view: SASBannerView?) {}

                    override fun f(view: SASBannerView?) {
                        adEventListener.trackAdClicked(networkId, zoneId)
                    }

                    override fun g(view: SASBannerView?, value: Int) {}

                    override fun h(view: SASBannerView?) {}
                }

                // The placement reuses networkId, zoneId and format from the parameters, so the
                // tracked events carry the ids of this same placement.
                i1(SASAdPlacement(462763L, networkId, zoneId, format))
            }
        },
        modifier = modifier,
        update = {}
    )
}
