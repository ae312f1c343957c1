/*
 * Loads ads into a banner from an AdSource, tied to a lifecycle owner: each loadAd cancels the
 * previous pending load, fetches keywords, then waits until the owner is started before handing
 * the parameters to the BannerAdController built at construction.
 */
package advertising

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.smartadserver.android.library.ui.SASAdView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeferredAdLoader(
    banner: SASAdView,
    view: TextView?,
    private val lifecycleOwner: LifecycleOwner,
    callbacks: AdLoaderListener,
) {

    interface AdSource {
        val pageId: Long
        val format: AdType
        suspend fun getTargetingKeywords(): String?
    }

    private val controller = BannerAdController(banner, view, lifecycleOwner, callbacks)
    private var job: Job? = null

    fun loadAd(source: AdSource, extra: Any?) {
        job?.cancel()
        job = lifecycleOwner.lifecycleScope.launch {
            val params = BannerAdController.AdParams(source.pageId, source.format, source.getTargetingKeywords())
            // Keywords are fetched even while the owner is stopped; only the banner update waits
            // for STARTED.
            lifecycleOwner.whenStarted {
                controller.updateAd(params, extra)
            }
        }
    }
}
