/*
 * Defines a loader contract that runs ImageRequests, either suspending via execute or queued via
 * enqueue with a Disposable handle, and exposes its defaults, an optional memory cache and a
 * component registry. The nested Builder keeps its configuration in mutable fields, and each
 * setter returns the same builder through apply so calls can be chained. build() fills every unset
 * piece with a default and hands everything to RealImageLoader2. The dispatcher and transition
 * setters replace defaults with a modified copy, so a later call overwrites an earlier one for the
 * same field.
 */
package imageloader

import android.content.Context
import cache.DiskCache
import coil.memory.MemoryCache
import imagerequest.DefaultRequestOptions
import imagerequest.Disposable
import imagerequest.ImageRequest
import imagerequest.ImageResult
import okhttp3.Call
import okhttp3.OkHttpClient
import transition.CrossfadeTransition
import transition.Transition
import util.DiskCacheProvider
import util.NetworkOptions
import util.defaultRequestOptions
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A service class that executes [ImageRequest]s.
 */
interface ImageLoader2 {

    val defaults: DefaultRequestOptions

    val memoryCache: MemoryCache?

    val components: ComponentRegistry

    /**
     * Execute an [ImageRequest].
     *
     * @see enqueue
     */
    suspend fun execute(request: ImageRequest): ImageResult

    /**
     * Enqueue an [ImageRequest].
     *
     * @see execute
     */
    fun enqueue(request: ImageRequest): Disposable

    /** Builds an [ImageLoader2]. */
    class Builder(context: Context) {

        /**
         * Only the application context is kept, so neither the builder nor the loader holds on to
         * an Activity or other short-lived context.
         */
        private val context = context.applicationContext
        private var defaults = defaultRequestOptions()
        /**
         * The three Lazy fields stay null until set; build() swaps in a lazy default, which is not
         * created until its value is first read.
         */
        private var memoryCacheLazy: Lazy<MemoryCache>? = null
        private var diskCacheLazy: Lazy<DiskCache>? = null
        private var callFactoryLazy: Lazy<Call.Factory>? = null
        /**
         * Null means unset; build() turns it into CachePolicy.ENABLED.
         */
        private var cachePolicy: CachePolicy? = null
        private var componentsBuilder: ComponentRegistry? = null
        private var networkOptions: NetworkOptions = NetworkOptions()

        /** Create a new [ImageLoader2]. */
        fun build(): ImageLoader2 {
            // The logger is always passed as null here, and the network options are passed as they
            // stand.
            return RealImageLoader2(
                context = context,
                defaults2 = defaults,
                memoryCacheLazy = memoryCacheLazy ?: lazy { MemoryCache.Builder(context).build() },
                diskCacheLazy = diskCacheLazy ?: lazy { DiskCacheProvider.get(context) },
                callFactoryLazy = callFactoryLazy ?: lazy { OkHttpClient() },
                cachePolicy = cachePolicy ?: CachePolicy.ENABLED,
                componentsBuilder = componentsBuilder ?: ComponentRegistry(),
                networkOptions = networkOptions,
                logger = null
            )
        }

        /**
         * Uses a [CrossfadeTransition.Factory] with [maxParallelRequests] if it is positive,
         * else [Transition.Factory.NONE].
         */
        fun setMaxParallelRequests(maxParallelRequests: Int): Builder = apply {
            // A value of 4 gives CrossfadeTransition.Factory(4), while 0 or -3 both give
            // Transition.Factory.NONE.
            setParallelismPolicy(
                if (maxParallelRequests > 0)
                    CrossfadeTransition.Factory(maxParallelRequests)
                else
                    Transition.Factory.NONE
            )
        }

        /** Shorthand for [setMaxParallelRequests] with 100 if [enabled], else 0. */
        fun setParallelismEnabled(enabled: Boolean): Builder = setMaxParallelRequests(if (enabled) 100 else 0)

        /** Set the default fetcher dispatcher. */
        fun setFetcherDispatcher(dispatcher: CoroutineDispatcher) = apply {
            // copy keeps every other default unchanged and swaps in only the fetcher dispatcher.
            defaults = defaults.copy(
                fetcherDispatcher = dispatcher,
            )
        }

        /** Set the default decoder dispatcher. */
        fun setDecoderDispatcher(dispatcher: CoroutineDispatcher) = apply {
            defaults = defaults.copy(
                decoderDispatcher = dispatcher,
            )
        }

        /**
         * Set the [Transition.Factory] to use by default.
         * @param transitionFactory The factory to use.
         * @see Transition.Factory.NONE
         * @see CrossfadeTransition.Factory
         */
        fun setParallelismPolicy(transitionFactory: Transition.Factory) = apply {
            // This is the only place the default transition factory is set, so the last call among
            // this method and the two parallelism helpers wins.
            defaults = defaults.copy(transitionFactory = transitionFactory)
        }
    }
}
