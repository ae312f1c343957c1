/*
 * Loads ads into one ad view: it configures the shared SDK once, loads a placement when updateAd
 * gets new parameters, and relays banner events to the callbacks through view.post. A lifecycle
 * observer calls q1 on the banner once the owner is destroyed.
 */
package advertising

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.view.View
import android.widget.TextView
import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.ui.SASAdView
import com.smartadserver.android.library.model.SASAdPlacement

class BannerAdController(
    private val banner: SASAdView,
    private val placeholderView: TextView?,
    lifecycleOwner: LifecycleOwner,
    private val callbacks: AdLoaderListener,
) {

    data class AdParams(
        val pageId: Long,
        val format: AdType,
        val targetingKeywords: String?,
    )

    /**
     * Both stay null until the first updateAd, so the first call always loads.
     */
    private var currentParams: AdParams? = null
    private var currentExtra: Any? = null

    init {
        initSdk()

        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> banner.q1()
                    else -> { }
                }
            }
        })
    }

    private fun initSdk() {
        // The shared SDK instance is configured only once
        with(com.smartadserver.android.library.util.SASConfiguration.z()) {
            // Locking on the shared instance keeps two controllers created at once from both
            // running the setup.
            synchronized(this) {
                if (!r()) {
                    x(banner.context.applicationContext, 462763)
                    u(false)
                }
            }
        }
    }

    fun updateAd(params: AdParams, extra: Any?) {
        // Skips reloading only when the data-class params match and extra is null or equal: same
        // params with extra null skips, while same params with a new extra reloads.
        if (params == currentParams && (extra == null || extra == currentExtra)) {
            return
        }

        if (banner is SASBannerView) {
            // The listener captures this call's params, so callbacks report the parameters of the
            // latest load.
            banner.setBannerListener(object : SASBannerView.BannerListener {
                override fun a(view: SASBannerView, exception: Exception?) {
                    // This exception returns early, leaving the view and placeholder visible and
                    // sending no error callback.
                    if (exception is com.smartadserver.android.library.exception.SASNoAdToDeliverException) {
                        return
                    }
                    view.post {
                        placeholderView?.visibility = View.GONE
                        view.visibility = View.GONE
                        callbacks.onAdError(params, exception)
                    }
                }

                override fun c(view: SASBannerView) { }

                override fun e(view: SASBannerView) { }

                override fun f(view: SASBannerView) {
                    view.post {
                        callbacks.onAdClicked(params)
                    }
                }

                override fun d(view: SASBannerView, adResponse: com.smartadserver.android.library.model.SASAdElement) {
                    view.post {
                        view.background = null
                        callbacks.onAdShown(params)
                    }
                }

                override fun g(view: SASBannerView, value: Int) { }

                override fun h(view: SASBannerView) { }

                override fun b(view: SASBannerView) { }
            })
        }

        val adSlot = SASAdPlacement(462763L, params.pageId, params.format.id, params.targetingKeywords)
        banner.i1(adSlot)
        // Recorded only after i1 returns, so if it throws, the next update with the same params is
        // not skipped.
        currentParams = params
        currentExtra = extra
    }
}
