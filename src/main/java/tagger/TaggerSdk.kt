/*
 * Acts as a service locator for the tagging SDK: init stores the context, pinning flag, config URL
 * and remote config defaults, and each getter builds its object on the first call and returns that
 * same instance later. Getters build their own dependencies, so getEventTracker brings up the
 * remote config provider, event queue, sender, HTTP client, user id provider, device info, consent
 * and custom properties along the way. init must run before any getter that reaches context,
 * configUrl or remoteConfigDefaults. Values set by init are read only when a dependent object is
 * first built.
 */
package tagger

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.ProcessLifecycleOwner
import app.consent.callback.ConsentCallback
import app.consent.callback.ConsentCallbackImpl
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigRepository
import appstate.ApplicationStateUtils
import appstate.ApplicationStateUtilsImpl
import async.AsyncManager
import async.AsyncManagerImpl
import audience.AudienceRetriever
import certificate.Sha256Extractor
import com.google.gson.Gson
import com.obverel.mobile.android.internal.utils.audiences.AudienceRetrieverImpl
import com.obverel.mobile.android.internal.utils.eventqueue.EventQueueImpl
import config.RemoteConfig
import consent.ConsentManager
import consent.ConsentManagerImpl
import events.DeviceInfoRetriever
import events.EventSender
import events.EventSenderImpl
import events.EventTracker
import events.EventTrackerImpl
import events.InitSdkTracker
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import queue.EventQueue
import tracking.ids.AdvertisingIdManager
import tracking.ids.UserIdProvider
import java.util.concurrent.TimeUnit

/**
 * The lint suppression covers keeping the Context passed to init in this process-wide object.
 */
@SuppressLint("StaticFieldLeak")
object TaggerSdk {

    /**
     * Set by init, and left empty when init gets an empty clientId.
     */
    private var configUrl = ""
    private var pinningEnabled = false
    /**
     * Reading this before init throws UninitializedPropertyAccessException, which
     * getRemoteConfigProvider would do on its first call.
     */
    private lateinit var remoteConfigDefaults: RemoteConfig

    /**
     * Same rule as above: device info, event queue, Sha256Extractor and the advertising id manager
     * all need this, so they throw if init has not run.
     */
    private lateinit var context: Context

    private var remoteConfigProvider: RemoteConfigProvider? = null

    private var eventQueue: EventQueue? = null
    private var eventSender: EventSenderImpl? = null
    private var okHttpClient: OkHttpClient? = null
    private var gson: Gson? = null

    private var eventTracker: EventTracker? = null
    private var userIdProvider: UserIdProvider? = null
    private var deviceInfoRetriever: DeviceInfoRetriever? = null
    private var customPropertiesProvider: ConsentCallback? = null
    private var audienceRetriever: AudienceRetriever? = null
    private var consentManager: ConsentManager? = null

    private var sha256Extractor: Sha256Extractor? = null // provides the certificate sha256 used for pinning

    private var asyncManager: AsyncManager? = null
    private var applicationStateUtils: ApplicationStateUtils? = null

    private var initSdkTracker: InitSdkTracker? = null

    @JvmStatic
    fun init(
        context: Context,
        pinningEnabled: Boolean,
        clientId: String,
        overrideUrl: String?,
        remoteConfigDefaults: RemoteConfig
    ) {
        TaggerSdk.context = context
        // Read only when getOkHttpClient first builds the client; calling init again later leaves
        // an existing client unchanged.
        this.pinningEnabled = pinningEnabled
        // buildConfigUrl is called only for a non-empty clientId, so overrideUrl is ignored when
        // clientId is empty.
        configUrl = if (clientId.isNotEmpty()) {
            buildConfigUrl(clientId, overrideUrl)
        } else {
            ""
        }
        this.remoteConfigDefaults = remoteConfigDefaults
    }

    @JvmStatic
    fun getApplicationStateUtils(): ApplicationStateUtils {
        if (applicationStateUtils == null) applicationStateUtils = ApplicationStateUtilsImpl(ProcessLifecycleOwner.get())
        // The same pattern applies to every getter below: build on the first call, then return the
        // stored instance.
        return applicationStateUtils!!
    }

    /**
     * Manager for SDK asynchronous work.
     */
    @JvmStatic
    fun getAsyncManager(): AsyncManager {
        if (asyncManager == null) asyncManager = AsyncManagerImpl()
        return asyncManager!!
    }

    @JvmStatic
    fun getAudienceRetriever(): AudienceRetriever {
        if (audienceRetriever == null) audienceRetriever = AudienceRetrieverImpl(getOkHttpClient(), getGson(), getAsyncManager())
        return audienceRetriever!!
    }

    @JvmStatic
    fun getConsentManager(): ConsentManager {
        if (consentManager == null) consentManager = ConsentManagerImpl(getRemoteConfigProvider())
        return consentManager!!
    }

    /**
     * Provider for SDK custom properties.
     */
    @JvmStatic
    fun getCustomPropertiesProvider(): ConsentCallback {
        if (customPropertiesProvider == null) customPropertiesProvider = ConsentCallbackImpl()
        return customPropertiesProvider!!
    }

    @JvmStatic
    fun getDeviceInfoRetriever(): DeviceInfoRetriever {
        if (deviceInfoRetriever == null) deviceInfoRetriever = DeviceInfoRetriever(context)
        return deviceInfoRetriever!!
    }

    @JvmStatic
    fun getEventQueue(): EventQueue {
        // Building the queue also builds the sender, the HTTP client and the remote config
        // provider, so init must already have run.
        if (eventQueue == null) eventQueue = EventQueueImpl(context, getEventSender(), getAsyncManager(), getRemoteConfigProvider())
        return eventQueue!!
    }

    @JvmStatic
    fun getEventSender(): EventSender {
        if (eventSender == null) eventSender = EventSenderImpl(getOkHttpClient(), getGson())
        return eventSender!!
    }

    @JvmStatic
    fun getEventTracker(): EventTracker {
        if (eventTracker == null) {
            // getConsentManager and getUserIdProvider both call getRemoteConfigProvider, which
            // returns the stored instance, so the tracker and its collaborators share one remote
            // config provider.
            eventTracker = EventTrackerImpl(
                getRemoteConfigProvider(), getEventQueue(), getUserIdProvider(),
                getDeviceInfoRetriever(), getCustomPropertiesProvider(), getConsentManager()
            )
        }
        return eventTracker!!
    }

    /**
     * Reusable google json serialization service.
     */
    @JvmStatic
    fun getGson(): Gson {
        if (gson == null) gson = Gson()
        return gson!!
    }

    @JvmStatic
    fun getInitSdkTracker(): InitSdkTracker {
        if (initSdkTracker == null)
            // Receives the same EventTracker, UserIdProvider and DeviceInfoRetriever instances
            // that the public getters return.
            initSdkTracker = InitSdkTracker(
                getEventTracker(),
                getUserIdProvider(),
                getDeviceInfoRetriever()
            )
        return initSdkTracker!!
    }

    /**
     * Reusable okHttpClient with optional configured certificate pinning.
     */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            // This local shadows the field, which is why the built client is stored through
            // this.okHttpClient.
            val okHttpClient =
                if (pinningEnabled) {
                    // The pin pairs the tagger host with the certificate hash read by
                    // Sha256Extractor, which needs context, so pinning also needs init first.
                    val c = CertificatePinner.Builder().add(
                        "tagger.opecloud.com",
                        getSha256Extractor().getCertificateSha256()
                    ).build()
                    newOkHttpClientBuilder().certificatePinner(c)
                }
                else newOkHttpClientBuilder()
            this.okHttpClient = okHttpClient.build()
        }
        return okHttpClient!!
    }

    /**
     * Default builder for tagger okhttp client.
     */
    @JvmStatic
    fun newOkHttpClientBuilder(): OkHttpClient.Builder {
        // Sixty seconds for both connect and read; each call returns a fresh builder, so changes
        // made by a caller do not reach the shared client.
        val timeout = 60L
        return OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
    }

    /**
     * Service for managing remote configuration.
     */
    @JvmStatic
    fun getRemoteConfigProvider(): RemoteConfigProvider {
        if (remoteConfigProvider == null) {
            // configUrl, remoteConfigDefaults and the HTTP client are captured on this first call,
            // so a later init does not reach the provider.
            remoteConfigProvider = RemoteConfigRepository(configUrl, remoteConfigDefaults, getAsyncManager(), getOkHttpClient())
        }
        return remoteConfigProvider!!
    }

    /**
     * Expose [Sha256Extractor]
     */
    @JvmStatic
    fun getSha256Extractor(): Sha256Extractor {
        if (sha256Extractor == null) sha256Extractor = Sha256Extractor(context)
        return sha256Extractor!!
    }

    @JvmStatic
    fun getUserIdProvider(): UserIdProvider {
        if (userIdProvider == null) {
            // Needs context plus the async manager, remote config provider and consent manager,
            // building any of them that do not exist yet.
            userIdProvider = AdvertisingIdManager(context, getAsyncManager(), getRemoteConfigProvider(), getConsentManager())
        }
        return userIdProvider!!
    }

    /**
     * Return the configuration [overrideUrl] if valid, if not, return default `config.json`
     * according to the tagger customer id [clientId].
     */
    fun buildConfigUrl(clientId: String, overrideUrl: String?): String =
        if (overrideUrl != null && overrideUrl.isNotEmpty() &&
            URLUtil.isValidUrl(overrideUrl)
        ) {
            overrideUrl
        } else {
            // Used when overrideUrl is null, empty or rejected by URLUtil.isValidUrl; for example
            // clientId "abc" with a null overrideUrl gives the template with abc in place of
            // CUSTOMER, and replace changes every occurrence of that token.
            CONFIG_URL.replace("CUSTOMER", clientId)
        }

    /**
     * CUSTOMER is the token that buildConfigUrl replaces with the client id.
     */
    private const val CONFIG_URL = "https://CUSTOMER.opecloud.com/mobile-sdk/config.json"
}
