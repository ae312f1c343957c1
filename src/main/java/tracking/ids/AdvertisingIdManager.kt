/*
 * Fetches the device advertising ID off the main thread, then combines it with a login ID and a
 * first-party ID to pick one tracking ID and a consent-gated list of tracking IDs. fetchAaid uses
 * the fetching flag to avoid starting a second lookup while one runs, queuing late callers in
 * callbacks. Each result goes through postResult, then onAaidFetched on the async executor, then
 * deliverResult on the main looper. login and logout change loginId and then rerun fetchAaid so
 * the derived IDs are recomputed.
 */
package tracking.ids

import android.content.Context
import android.os.Handler
import android.os.Looper
import async.AsyncManager
import consent.ConsentManager
import app.fpid.FpidProvider
import app.remoteconfig.RemoteConfigProvider
import consent.ConsentData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import util.AppLogger
import util.Encryptor

open class AdvertisingIdManager(
    private val context: Context,
    private val asyncManager: AsyncManager,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val consentManager: ConsentManager
) : UserIdProvider {

    /**
     * Callers queued while a lookup runs; deliverResult invokes and removes each one. Being a set,
     * the same lambda instance is queued only once.
     */
    override val callbacks = mutableSetOf<(trackingId: String?, error: Throwable?) -> Unit>()
    /**
     * Raw advertising ID from the last lookup, null when ad tracking is limited or the lookup
     * failed; reused by fetchAaid once isFetched is true.
     */
    override var loginData: String? = null
    override var isAdTrackingEnabled = true
    /**
     * The chosen tracking ID handed to callbacks, which may be a login or first-party ID rather
     * than the advertising ID.
     */
    override var aaid: String? = null
    open var fpid: String? = null
    /**
     * Replaced only when consent is granted; otherwise the previous list stays.
     */
    override var trackingIds: List<String> = emptyList()
    override var isFetched = false
    private var fetching = false
    /**
     * Starts from the value held by ConsentData, which login writes and logout clears.
     */
    private var loginId: String? = ConsentData.getLoginId()

    override fun login(account: String, idSpace: String) {
        // The account is encrypted only when the remote config flag for this idSpace is exactly
        // true; a missing config or flag keeps it plain.
        val accountValue = remoteConfigProvider.getConfig()?.encryptionFlags?.get(idSpace)
            ?.takeIf { it == true }
            ?.let { Encryptor.encrypt(account) } ?: account

        loginId = buildId(idSpace, accountValue).also { ConsentData.setLoginId(it) }

        // Rerunning the fetch recomputes the tracking IDs with the new login ID; once fetched, the
        // cached advertising ID is reused.
        fetchAaid { _, _ ->
            AppLogger.logInfo("Set loginData")
        }
    }

    override fun fetchAaid(callback: (trackingId: String?, error: Throwable?) -> Unit) {
        AppLogger.logInfo("fetching aaid")
        if (isFetched) {
            AppLogger.logInfo("aaid already fetched")
            postResult(Result.success(loginData), callback)
            return
        }

        // A lookup is in progress, so this callback is served when that lookup delivers.
        if (fetching) {
            AppLogger.logInfo("aaid fetching")
            callbacks.add(callback)
            return
        }

        // Set before scheduling so calls made before the lookup ends are queued instead of
        // starting another.
        fetching = true
        asyncManager.execute { fetchAdvertisingId(callback) }
    }

    private fun buildTrackingIds(trackingIdTypes: List<TrackingIdType>) {
        if (!consentManager.isConsentGranted()) return

        val result = mutableListOf<String>()

        for (trackingIdType in trackingIdTypes) {
            val id = when (trackingIdType) {
                // Each type yields at most one entry; a missing value is skipped with continue.
                TrackingIdType.LOGIN -> loginId ?: continue
                TrackingIdType.UUID -> {
                    val idSpace = remoteConfigProvider.getConfig()?.idSpace
                    buildId(idSpace, fpid) ?: continue
                }
                TrackingIdType.FPID -> {
                    val remoteConfig = remoteConfigProvider.getConfig()
                    // The first-party entry is added only if the config enables it or names its id
                    // space fpid; with no config it is skipped.
                    if (remoteConfig?.isFpidEnabled == true
                        || remoteConfig?.fpidIdSpace == "fpid"
                    ) {
                        buildId("mobile-fpid", fpid) ?: continue
                    } else {
                        continue
                    }
                }
                else -> continue
            }
            id?.let { result.add(it) }
        }

        trackingIds = result
    }

    override fun logout() {
        loginId = null
        ConsentData.remove("ope_loginId")
        // Refetch so the tracking ID falls back to the advertising or first-party ID.
        fetchAaid { _, _ -> AppLogger.logInfo("Logout") }
    }

    /**
     * Example: ("mobile-fpid", "abc") gives "mobile-fpid:abc", (null, "abc") gives "abc", and an
     * empty or null value gives null.
     */
    private fun buildId(idSpace: String?, value: String?): String? = when {
        !value.isNullOrEmpty() && !idSpace.isNullOrEmpty() -> "$idSpace:$value"
        !value.isNullOrEmpty() -> value
        else -> null
    }

    private fun fetchAdvertisingId(
        callback: (aaid: String?, error: Throwable?) -> Unit
    ) {
        // The advertising ID lookup is a blocking call, which is why this runs on the async
        // executor; any exception becomes a failed Result.
        val result = runCatching {
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // With limited ad tracking the ID is withheld and null is reported as a success.
            if (!adInfo.isLimitAdTrackingEnabled) {
                AppLogger.logInfo("aaid fetched")
                isAdTrackingEnabled = true
                adInfo.id
            } else {
                AppLogger.logInfo("aaid isLimitAdTrackingEnabled = true")
                isAdTrackingEnabled = false
                null
            }
        }

        // Marked fetched even on failure, so later calls reuse loginData instead of retrying.
        fetching = false
        isFetched = true

        postResult(result, callback)
    }

    private fun postResult(
        result: Result<String?>,
        callback: (aaid: String?, error: Throwable?) -> Unit
    ) {
        asyncManager.execute {
            onAaidFetched(result, callback)
        }
    }

    private fun onAaidFetched(
        result: Result<String?>,
        callback: (token: String?, throwable: Throwable?) -> Unit
    ) {
        // A failure to read the first-party ID is ignored and the previous fpid is kept.
        runCatching {
            fpid = FpidProvider.getFpid(context)
        }

        loginData = if (result.isFailure) null else result.getOrNull()

        val error = result.exceptionOrNull()

        // Priority is advertising ID, then login ID, then first-party ID. Example: with loginData
        // null and loginId "s:u1", this returns "s:u1" and lists only the UUID and FPID entries.
        val trackingId = when {
            loginData != null -> {
                buildTrackingIds(listOf(TrackingIdType.LOGIN, TrackingIdType.UUID, TrackingIdType.FPID))
                buildId("aaid", loginData)
            }
            loginId != null -> {
                buildTrackingIds(listOf(TrackingIdType.UUID, TrackingIdType.FPID))
                loginId
            }
            else -> {
                val idSpace = remoteConfigProvider.getConfig()?.idSpace
                buildTrackingIds(listOf(TrackingIdType.FPID))
                buildId(idSpace, fpid)
            }
        }

        notifyMainThread(trackingId, error, callback)
    }

    private fun notifyMainThread(
        trackingId: String?,
        error: Throwable?,
        callback: (trackingId: String?, error: Throwable?) -> Unit
    ) {
        // Callbacks always run on the main thread.
        Handler(Looper.getMainLooper()).post {
            deliverResult(trackingId, callback, error)
        }
    }

    private fun deliverResult(
        trackingId: String?,
        callback: (trackingId: String?, error: Throwable?) -> Unit,
        error: Throwable?
    ) {
        aaid = trackingId
        callback(aaid, error)

        // Queued callbacks get the same result and are removed as they run, emptying the queue.
        callbacks.iterator().run {
            while (hasNext()) {
                next().invoke(aaid, error)
                remove()
            }
        }
    }

    enum class TrackingIdType {
        AAID, LOGIN, UUID, FPID
    }

    companion object
}
