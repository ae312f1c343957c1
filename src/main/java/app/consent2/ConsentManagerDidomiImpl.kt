package app.consent2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import extensions.awaitOrNull
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Didomi implementation of [PreferencesNavigator].
 */
class ConsentManagerDidomiImpl(
    private val application: Application,
    private val coroutineScope: CoroutineScope,
) : PreferencesNavigator {

    /**
     * Didomi instance, completed once the SDK is ready.
     */
    private var didomiDeferred: Deferred<Didomi> = CompletableDeferred()

    /**
     * Initialize the Didomi SDK.
     */
    override fun initialize() {
        val didomi = Didomi.getInstance()

        didomi.initialize(
            application,
            DidomiInitializeParameters(
                apiKey = "YOUR_DIDOMI_API_KEY",
                noticeId = "YOUR_DIDOMI_NOTICE_ID",
                languageCode = "fr",
            ),
        )

        // Replaces the initial deferred. Awaiting this one gives the SDK after onReady, or fails
        // after onError.
        didomiDeferred = coroutineScope.async {
            // Turns the callback API into a suspend call; the coroutine stays suspended until one
            // of the two callbacks runs.
            suspendCoroutine { continuation ->
                didomi.onReady {
                    continuation.resume(didomi)
                }
                didomi.onError {
                    continuation.resumeWithException(
                        IllegalStateException("Didomi SDK initialization failed"),
                    )
                }
            }
        }
    }

    /**
     * Show preferences.
     *
     * @param activity - the calling activity
     * @param title - not used by this implementation
     */
    override suspend fun showPreferences(activity: FragmentActivity, title: String?) {
        // When awaitOrNull gives null, the message goes to Timber.Forest.w and no preferences are
        // shown.
        didomiDeferred.awaitOrNull()?.showPreferences(activity)
            ?: timber.log.Timber.Forest.w("Unable to show consent preferences")
    }

    /**
     * Show the consent notice.
     *
     * @param activity - the calling activity
     */
    override suspend fun showNotice(activity: FragmentActivity) {
        didomiDeferred.awaitOrNull()?.showNotice(activity)
            ?: timber.log.Timber.Forest.w("Unable to show consent notice")
    }

    /**
     * @return The Didomi query string for web views, or null if it is unavailable.
     */
    override suspend fun getPreferencesTitle(): String? =
        didomiDeferred.awaitOrNull()?.queryStringForWebView
            ?: run {
                // The block ends with an explicit null so the function still returns null after
                // passing the message.
                timber.log.Timber.Forest.w("Unable to get consent queryStringForWebView")
                null
            }
}
