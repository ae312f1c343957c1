package advertising

import timber.log.Timber

/**
 * Told what a banner does: shown, clicked or failed, by the params it was asked with or by its
 * page and format ids.
 */
interface AdLoaderListener {
    fun onAdShown(adParams: BannerAdController.AdParams)

    fun onAdClicked(adParams: BannerAdController.AdParams)

    fun onAdError(adParams: BannerAdController.AdParams, exception: Exception?) {
        Timber.w(exception, "Ad failed to load: %s", adParams)
    }

    fun onAdShown(rmbId: Long, format: Long)

    fun onAdClicked(rmbId: Long, format: Long)
}
