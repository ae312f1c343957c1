/*
 * Keeps one RemoteConfig in memory. With no URL it is the defaults; otherwise it is built by
 * laying cached JSON over the defaults. fetchConfig either reports the current config at once or
 * downloads JSON with OkHttp. A successful download is parsed with Gson on the AsyncManager and
 * written to the cache, and the cache is then read again. So any fetched config reaches memory
 * only through that cache merge. Every fetch path ends in notifyConfigRead, which hands the config
 * to the caller's callback and then tells each registered listener.
 */
package app.remoteconfig

import app.remoteconfig.RemoteConfigProvider.RemoteConfigListener
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import async.AsyncManager
import config.RemoteConfig
import config.RemoteConfigDefaults
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import consent.ConsentData
import util.AppLogger

class RemoteConfigRepository(
    private val remoteConfigUrl: String?,
    private val defaults: RemoteConfigDefaults,
    private val asyncManager: AsyncManager,
    private val httpClient: OkHttpClient,
) : RemoteConfigProvider {

    private val listeners = mutableSetOf<RemoteConfigListener>()

    private var configRead = true
    private val gsonLazy = lazy { Gson() }
    private var config: RemoteConfig? = null

    init {
        if (remoteConfigUrl == null) {
            config = defaults
        } else {
            // No callback is passed here, so construction only fills config from the cache and
            // notifies no one.
            readFromCache()
        }
    }

    override fun fetchConfig(callback: (RemoteConfig) -> Unit) {
        val url = remoteConfigUrl
        when {
            url == null -> {
                AppLogger.logInfo("Using defaults config because remoteConfigUrl = null")
                notifyConfigRead(callback)
            }

            else -> fetchFromUrl(url, callback)
        }
    }
    override fun isConfigRead(): Boolean = configRead
    override fun getConfig(): RemoteConfig? = config
    override fun getListeners(): MutableSet<RemoteConfigListener> = listeners

    private fun notifyConfigRead(callback: (RemoteConfig) -> Unit) {
        println("configWasRead")
        configRead = true

        // If config is still null the callback is skipped, but listeners are still told the read
        // finished.
        config?.let(callback)
        listeners.forEach { it.onConfigRead() }
    }

    private fun fetchFromUrl(url: String, callback: (RemoteConfig) -> Unit) {
        AppLogger.logInfo("GET: remote config from url = $url")

        val request = Request.Builder().apply {
            addHeader("Content-Type", "application/json")
            url(url)
        }.build()

        val call = httpClient.newCall(request)
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AppLogger.logErrorWithMessage(e, "Error fetch remote config")
                println("Network fail")

                // This runs on OkHttp's callback thread rather than the AsyncManager. A network
                // error still ends in a notification, using the last cached config or the
                // defaults.
                readFromCache(callback)
            }

            override fun onResponse(call: Call, response: Response) {
                // The whole response is handled on the AsyncManager, including reading the body
                // stream.
                asyncManager.execute {
                    if (response.isSuccessful) {
                        println("Network response success")
                        AppLogger.logInfo("Remote config fetched successfully")

                        // When parsing fails nothing is written, so the re-read below returns the
                        // config cached earlier.
                        runCatching {
                            gson.fromJson(response.body?.charStream(), RemoteConfig::class.java)
                        }.onFailure {
                            AppLogger.logErrorWithMessage(it, "Error parse remote config from JSON")
                        }.onSuccess {
                            AppLogger.logInfo("Remote config parsed from JSON successfully")
                            writeToCache(it)
                        }
                    } else {
                        AppLogger.logError(IllegalStateException("Error fetch remote config http code: ${response.code}"))
                        println("Network bad response")
                    }
                    // The response is closed only after the body stream has been read, because
                    // closing it first would cut off the parse.
                    response.close()

                    // This runs whether the fetch succeeded or not, so a fresh config only takes
                    // effect by going through the cache merge.
                    readFromCache(callback)
                }
            }
        })
    }

    /**
     * Gson is built on first use and then reused.
     */
    private val gson: Gson
        get() = gsonLazy.value

    // Cached values override the defaults field by field.
    private fun readFromCache(callback: ((RemoteConfig) -> Unit)? = null) {
        runCatching {
            val json = ConsentData.readConfigCache()
            gson.fromJson(json, RemoteConfig::class.java)
        }.onSuccess { config ->
            AppLogger.logInfo("Read config from cache successfully")

            // Each field uses its cached value when that is non-null and the default otherwise.
            // For example, cached JSON holding only title gives the cached title and default
            // values for the other nine fields. A null parse result gives all defaults.
            this.config = RemoteConfig(
                welcomeText = config?.welcomeText ?: defaults.welcomeText,
                featureFlags = config?.featureFlags ?: defaults.featureFlags,
                title = config?.title ?: defaults.title,
                buttonText = config?.buttonText ?: defaults.buttonText,
                isPremium = config?.isPremium ?: defaults.isPremium,
                subtitle = config?.subtitle ?: defaults.subtitle,
                isDebug = config?.isDebug ?: defaults.isDebug,
                footer = config?.footer ?: defaults.footer,
                isEnabled = config?.isEnabled ?: defaults.isEnabled,
                description = config?.description ?: defaults.description,
            )

            callback?.let { callback -> notifyConfigRead(callback) }
        }.onFailure {
            AppLogger.logErrorWithMessage(it, "Error read from cache. Using default config")
            // A failed cache read or parse replaces config with the whole defaults object.
            this.config = defaults

            callback?.let { callback -> notifyConfigRead(callback) }
        }
    }

    /**
     * A failed write is only logged, so the cache keeps whatever it held before.
     */
    private fun writeToCache(config: RemoteConfig) {
        runCatching {
            val json = gson.toJson(config)
            ConsentData.writeConfigCache(json)
            println("Config cached")
        }.onFailure {
            AppLogger.logErrorWithMessage(it, "Error write remote config to cache")
        }
    }
}
