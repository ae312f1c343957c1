package imageloader

/**
 * Implemented by the application: gives the image loader that the whole app shares.
 */
interface ImageLoaderFactory {
    fun getWorkManagerConfiguration(): ImageLoader2
}
