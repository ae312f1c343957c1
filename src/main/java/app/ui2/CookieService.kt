/*
 * Writes a fixed set of app cookies into the WebView CookieManager for one site, then keeps the
 * user-dependent cookies in step with account and consent changes. initialize runs on the app-wide
 * scope: it writes the static cookies, then starts a child collector. That collector combines the
 * latest account with the consent string. Each pass rewrites the user ID, consent, profile and JWT
 * cookies, then emits on events.
 */
package app.ui2

import android.webkit.CookieManager
import app.session.AuthenticatedJwtProvider
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.getaccount.UserAccountRepoResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class responsible for managing cookies
 */
class CookieService(
    private val userAccountRepository: UserAccountRepository,
    private val advertisingIdHelper: AdvertisingIdHelper,
    private val consentHelper: ConsentPreferences,
    private val authenticatedJwtProviderProvider: AuthenticatedJwtProvider
) {
    /**
     * With replay = 1, a collector that subscribes after a synchronization pass still gets the
     * last Unit straight away.
     */
    private val mutableEvents = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Event flow emitted when cookie data is refreshed
     */
    val events: Flow<Unit> = mutableEvents.asSharedFlow()

    companion object {
        @JvmField
        val FEATURE_FLAGS = arrayOf("login_wall", "newsletters")
    }

    /**
     * The offset follows Paris daylight saving; for example, 0 becomes 1970-01-01T01:00:00+01:00.
     */
    fun formatTimestamp(millis: Long): String {
        val instant = Instant.ofEpochMilli(millis)
        val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.of("Europe/Paris"))
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        return formatter.format(zonedDateTime)
    }

    /**
     * Sets the initial cookies, then starts the user data synchronization.
     */
    fun initialize() {
        // The static cookies are written before synchronization starts because both steps run in
        // order in this one coroutine; a null advertising ID is written as an empty value.
        AppCoroutineScope.instance.launch {
            val cookieManager = CookieManager.getInstance()
            val advertisingId = advertisingIdHelper.getAdvertisingId()
            updateCookies(
                cookieManager, arrayOf(
                    "RTBF_CONTEXT" to "android",
                    "RTBF_APP_VERSION" to "5.19.3.7",
                    "RTBF_ADVERTISING_ID" to advertisingId,
                    "RTBF_FEATURE_FLAGS" to FEATURE_FLAGS.joinToString(",")
                )
            )
            // Passing this coroutine's scope makes the collector its child, so cancelling the app
            // scope also stops it.
            startUserDataSynchronization(this, cookieManager)
        }
    }

    /**
     * Start a coroutine collecting all info required for the cookies and synchronize their content.
     */
    private fun startUserDataSynchronization(
        scope: CoroutineScope,
        cookieManager: CookieManager
    ) {
        scope.launch {
            // combine waits until both flows have emitted once. Account emissions with the same
            // uid don't trigger a new pass, and a null account counts the same as an empty uid;
            // any consent change still triggers one.
            combine(
                userAccountRepository.latestUserAccount.distinctUntilChangedBy { it?.uid ?: "" },
                consentHelper.tcStringFlow()
            ) { response: UserAccountRepoResponse?, euConsent: String ->
                Pair(response, euConsent)
            }.collect { (response, euConsent) ->
                val gson = Gson()
                // User ID
                val uid = response?.uid ?: ""
                // Consent infos
                val consentInfos = euConsent
                // A signed-out user gets an empty user ID cookie, not a removed one.
                updateCookies(
                    cookieManager,
                    arrayOf(
                        "RTBF_USER_ID" to uid,
                        "sas_euconsent_v2" to consentInfos
                    )
                )
                // User profile
                addUserProfile(gson, cookieManager)
                // Gigya JWT
                addGigyaJwtToken(gson, cookieManager)
                // Notify collectors that cookies were updated.
                mutableEvents.emit(Unit)
            }
        }
    }

    /**
     * Reads a separate response flow; if its first value is null, the function returns early and
     * any profile cookie from an earlier pass stays as it was.
     */
    private suspend fun addUserProfile(gson: Gson, cookieManager: CookieManager) {
        val userAccount = userAccountRepository.latestUserAccountResponse.first()
        val userProfileJson = userAccount?.let {
            gson.toJson(it)
        } ?: return

        updateCookies(cookieManager, arrayOf("RTBF_USER_PROFILE" to userProfileJson))
    }

    /**
     * If the call throws or returns null, the cookie is skipped and any earlier JWT cookie is
     * kept; otherwise the token and its formatted expiry go in as JSON.
     */
    private suspend fun addGigyaJwtToken(gson: Gson, cookieManager: CookieManager) {
        val jwt = try {
            authenticatedJwtProviderProvider.getGigyaToken()
        } catch (e: Exception) {
            return
        } ?: return

        val jwtObject = JsonObject()
        jwtObject.add("jwt", JsonPrimitive(jwt.token))
        jwtObject.add("expiration", JsonPrimitive(formatTimestamp(jwt.expiryTimeMillis)))
        updateCookies(
            cookieManager,
            arrayOf("RTBF_USER_GIGYA_JWT" to gson.toJson(jwtObject))
        )
    }

    private suspend fun updateCookies(cookieManager: CookieManager, cookies: Array<Pair<String, String?>>) =
        withContext(Dispatchers.IO) {
            // Each pair becomes a name=value cookie for the same URL. Because flush runs in
            // finally, whatever was set is persisted even if a setCookie call throws.
            try {
                cookies.forEach { (name, value) ->
                    cookieManager.setCookie(
                        "https://www.broadcaster.example",
                        "$name=${value ?: ""}"
                    )
                }
            } finally {
                // Force sync cookies to storage.
                cookieManager.flush()
            }
        }
}
