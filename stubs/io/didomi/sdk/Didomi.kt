// Stand-in for the Didomi consent SDK: keeps the user's consent choice in memory and shows a plain dialog; no network.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import androidx.fragment.app.FragmentActivity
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
 * test closes by clicking a button or dismissing it; the choice is kept in memory.
 */
class Didomi private constructor() {

    enum class State { NOT_INITIALIZED, READY, FAILED }

    companion object {
        private val instance = Didomi()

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
        choiceTime = Instant.now()
    }
}
