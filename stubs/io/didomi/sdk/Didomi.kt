// Stand-in for the Didomi consent SDK: keeps the user's consent choice in memory, shows a plain dialog and, as a consent tool does, writes the choice as an IAB TCF string (encoded by the IAB's encoder) to the default preferences; no network.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.iabtcf.encoder.TCStringEncoder
import com.iabtcf.utils.BitSetIntIterable
import java.net.URLEncoder
import java.time.Instant

/** A listener of the SDK's life cycle (ready, error). */
fun interface DidomiCallable {
    fun call()
}

/**
 * initialize() makes the SDK ready when it is given an API key, or failed when the key is blank;
 * onReady/onError listeners run once, at once when the state is already reached. The notice and
 * the preferences are a plain dialog (Agree / Disagree, and Close for the preferences) that a
 * test closes by clicking a button or dismissing it; the choice is kept in memory and written to
 * the default preferences as IABTCF_TCString (all purposes, special features and the notice's
 * vendors consented on agree, none on disagree) and IABTCF_gdprApplies = 1.
 */
class Didomi private constructor() {

    enum class State { NOT_INITIALIZED, READY, FAILED }

    companion object {
        private val instance = Didomi()
        private const val CMP_ID = 7
        private const val VENDOR_LIST_VERSION = 80
        private val PURPOSES = 1..11
        private val SPECIAL_FEATURES = 1..2
        /** The vendors the notice stands for (this stand-in has no vendor list). */
        private val VENDORS = 1..50

        @JvmStatic
        fun getInstance(): Didomi = instance
    }

    private val readyListeners = ArrayList<DidomiCallable>()
    private val errorListeners = ArrayList<DidomiCallable>()

    @Volatile
    var state: State = State.NOT_INITIALIZED
        private set

    @Volatile
    var parameters: DidomiInitializeParameters? = null
        private set

    /** true: the user agreed to all purposes; false: refused them; null: not asked yet. */
    @Volatile
    var consentGiven: Boolean? = null
        private set

    @Volatile
    var choiceTime: Instant? = null
        private set

    /** The dialog on screen (notice or preferences), if any. */
    @Volatile
    var shownDialog: AlertDialog? = null
        private set

    private var application: Application? = null

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        val toCall: List<DidomiCallable>
        synchronized(this) {
            if (state != State.NOT_INITIALIZED) return
            this.application = application
            this.parameters = parameters
            state = if (parameters.apiKey.isBlank()) State.FAILED else State.READY
            toCall = ArrayList(if (state == State.READY) readyListeners else errorListeners)
            readyListeners.clear()
            errorListeners.clear()
        }
        toCall.forEach { it.call() }
    }

    fun onReady(callback: DidomiCallable) {
        synchronized(this) {
            when (state) {
                State.NOT_INITIALIZED -> { readyListeners += callback; return }
                State.FAILED -> return
                State.READY -> Unit
            }
        }
        callback.call()
    }

    fun onError(callback: DidomiCallable) {
        synchronized(this) {
            when (state) {
                State.NOT_INITIALIZED -> { errorListeners += callback; return }
                State.READY -> return
                State.FAILED -> Unit
            }
        }
        callback.call()
    }

    /** Shows the consent notice when the SDK is ready and the user has not chosen yet. */
    fun showNotice(activity: FragmentActivity?) {
        if (activity == null || state != State.READY || consentGiven != null) return
        activity.runOnUiThread { show(activity, preferences = false) }
    }

    fun showPreferences(activity: FragmentActivity?) {
        if (activity == null || state != State.READY) return
        activity.runOnUiThread { show(activity, preferences = true) }
    }

    /** Query string that hands the user's choice to web pages: didomi_consent=<url-encoded JSON>. */
    val queryStringForWebView: String
        get() {
            val status = when (consentGiven) {
                true -> "agreed"
                false -> "refused"
                null -> "unknown"
            }
            val updated = choiceTime?.let { "\"$it\"" } ?: "null"
            val json = "{\"status\":\"$status\",\"updated\":$updated}"
            return "didomi_consent=" + URLEncoder.encode(json, "UTF-8")
        }

    /** For tests: back to a fresh, uninitialised SDK with no choice. */
    @Synchronized
    fun reset() {
        shownDialog?.dismiss()
        shownDialog = null
        state = State.NOT_INITIALIZED
        parameters = null
        application = null
        consentGiven = null
        choiceTime = null
        readyListeners.clear()
        errorListeners.clear()
    }

    private fun show(activity: FragmentActivity, preferences: Boolean) {
        if (activity.isFinishing) return
        shownDialog?.dismiss()
        val message = if (preferences) {
            "Current choice: " + when (consentGiven) { true -> "agreed"; false -> "refused"; null -> "none" }
        } else {
            "This app and its partners store and read data on your device. Do you agree?"
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle(if (preferences) "Consent preferences" else "Your consent")
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("Agree") { _, _ -> choose(true) }
            .setNegativeButton("Disagree") { _, _ -> choose(false) }
        if (preferences) builder.setNeutralButton("Close", null)
        val dialog = builder.create()
        dialog.setOnDismissListener { if (shownDialog === dialog) shownDialog = null }
        shownDialog = dialog
        dialog.show()
    }

    private fun choose(agreed: Boolean) {
        consentGiven = agreed
        val now = Instant.now()
        choiceTime = now
        val tc = TCStringEncoder.newBuilder().version(2).created(now).lastUpdated(now).cmpId(CMP_ID).cmpVersion(1).consentScreen(1)
            .consentLanguage((parameters?.languageCode ?: "en").uppercase()).vendorListVersion(VENDOR_LIST_VERSION).tcfPolicyVersion(4)
            .publisherCC("BE").addDisclosedVendors(BitSetIntIterable.from(VENDORS.toList()))
        if (agreed) tc.addPurposesConsent(BitSetIntIterable.from(PURPOSES.toList())).addSpecialFeatureOptIns(BitSetIntIterable.from(SPECIAL_FEATURES.toList()))
            .addVendorConsent(BitSetIntIterable.from(VENDORS.toList()))
        application?.let { PreferenceManager.getDefaultSharedPreferences(it).edit().putString("IABTCF_TCString", tc.encode()).putInt("IABTCF_gdprApplies", 1).apply() }
    }
}
