/*
 * Turns audience data from OpeSdk into ad targeting keywords and reports article views back to it.
 * getTargetingKeywords waits on fetchTargetingMap, which wraps the SDK's callback page request in
 * a coroutine, then flattens the returned map into one semicolon-joined string. initialize starts
 * and resumes the SDK with a TCF 2 consent config. It then logs the SDK in with a salted SHA-512
 * hash of the current user's uid, or logs it out when there is no account. trackArticle sends an
 * "article" event built from page metadata, using fallbacks for any missing fields.
 */
package feature.flags

import advertising.TargetingKeywordsProvider
import android.content.Context
import app.ui2.AppCoroutineScope
import app.metadata.Metadata
import be.galtavia.useraccount.UserAccountRepository
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import audience.AudienceListener
import config.OpePayloadKey
import ope.OpeSdk
import ope.model.ConsentConfig
import ope.model.ConsentStandard

class OnePlusXTracker(
    private val appContext: Context,
    private val userAccountRepository: UserAccountRepository
) : TargetingKeywordsProvider {
    /**
     * Example: "s" = [a, b] and "t" = [c] give "1px=a;1px=b;ctx=c". Two empty lists give an empty
     * string, while a null map from the SDK gives null.
     */
    override suspend fun getTargetingKeywords(path: String): String? {
        val targetingKeywords = fetchTargetingMap(path) ?: return null

        val oneplusxVal = targetingKeywords["s"] as List<String>
        val countVal = targetingKeywords["t"] as List<String>
        val sb = StringBuilder()

        // add the 1plusX keywords
        for (oneplusxkeyword in oneplusxVal) {
            // Checking the builder rather than a loop index puts a ';' only between entries. It
            // also separates the first ctx entry from the last 1px entry.
            if (sb.isNotEmpty()) {
                sb.append(';')
            }
            sb.append("1px=").append(oneplusxkeyword)
        }
        // add the ctx keywords
        for (counttag in countVal) {
            if (sb.isNotEmpty()) {
                sb.append(';')
            }
            sb.append("ctx=").append(counttag)
        }

        return sb.toString()
    }

    private suspend fun fetchTargetingMap(path: String): Map<String, Any>? {
        // onSuccess resumes with the map exactly as delivered, so it can be null. onError rethrows
        // the throwable in the suspended caller.
        return suspendCoroutine { continuation ->
            OpeSdk.requestPage(path, object : AudienceListener {
                override fun onSuccess(map: Map<String, Any>?) {
                    // Called on success
                    continuation.resume(map)
                }

                override fun onError(throwable: Throwable) {
                    // Called on error
                    continuation.resumeWithException(throwable)
                }
            })
        }
    }

    private fun sha512Hex(value: String): String {
        val digest = MessageDigest.getInstance("SHA-512")
        // A fixed prefix goes on before hashing, so the SDK gets a digest of the prefixed uid and
        // never the raw uid.
        val key = "SALT_PLACEHOLDER" + value
        val hashBytes = digest.digest(key.toByteArray())
        // "%02x" pads every byte to two lowercase hex digits, so the 64 digest bytes always become
        // 128 characters.
        return hashBytes.joinToString(separator = "") { "%02x".format(it) }
    }

    fun initialize() {
        val config = ConsentConfig(ConsentStandard.TCF_2.typeString)
        OpeSdk.start(appContext, "acme", false, config, null, true)
        OpeSdk.resume()

        AppCoroutineScope.instance.launch {
            // take(1) reads only the first account emission, so later sign-ins or sign-outs do not
            // call login or logout again here.
            userAccountRepository.latestUserAccount.take(1).collect {
                if (it != null) {
                    OpeSdk.login(sha512Hex(it.uid), "ACME")
                } else {
                    OpeSdk.logout()
                }
            }
        }
    }

    fun trackArticle(metadata: Metadata) {

        val onePlusX = metadata.onePlusX
        // The URI comes from onePlusX.uri, then the SEO canonical URL, then a fixed URL, so the
        // item URI is never null.
        val itemId = onePlusX?.uri ?: metadata.seo?.canonical ?: "https://www.broadcaster.example/staticcanonical"
        val title = onePlusX?.title ?: ""
        // Missing category levels become empty strings, so all three category keys are always
        // sent.
        val countLvl1 = onePlusX?.categoryList?.getOrNull(0) ?: ""
        val countLvl2 = onePlusX?.categoryList?.getOrNull(1) ?: ""
        val countLvl3 = onePlusX?.categoryList?.getOrNull(2) ?: ""

        val item = mapOf(OpePayloadKey.ITEM_URI to itemId)

        // Generate custom tracking
        OpeSdk.track(
            "article",
            item,
            mapOf(
                "title" to title,
                "category_lvl1" to countLvl1,
                "category_lvl2" to countLvl2,
                "category_lvl3" to countLvl3
            )
        )
    }

    companion object
}
