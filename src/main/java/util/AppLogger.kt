/*
 * Sends log messages to Timber under the "Ope" tag, and drops all of them unless the OpeSdk
 * enabled flag is set. Info and debug messages are also printed to standard output. Events are
 * turned into indented JSON and sent through the debug path, and a failed conversion is logged as
 * an error.
 */
package util

import ope.OpeSdk
import org.json.JSONObject
import timber.log.Timber

object AppLogger {

    /**
     * The flag is read again on each call, so a change to it applies from the next message on.
     */
    fun isLoggingEnabled() =
        OpeSdk.enabled

    fun logInfo(message: String) {
        if (isLoggingEnabled()) {
            Timber.tag("Ope").i(message)
            println(message)
        }
    }

    fun logWarning(message: String) {
        if (isLoggingEnabled()) {
            Timber.tag("Ope").w(message)
        }
    }

    fun logError(error: Throwable) {
        if (isLoggingEnabled()) {
            Timber.tag("Ope").e(error)
        }
    }

    fun logErrorWithMessage(error: Throwable, message: String) {
        if (isLoggingEnabled()) {
            Timber.tag("Ope").e(error, message)
        }
    }

    fun logDebug(message: String) {
        if (isLoggingEnabled()) {
            Timber.tag("Ope").d(message)
            println(message)
        }
    }

    fun logEvent(eventName: String, payload: Map<String, Any>) {
        if (isLoggingEnabled()) {
            // If the payload cannot be turned into JSON, the exception is logged as an error and
            // not thrown to the caller.
            runCatching {
                // The JSON is indented by four spaces and every backslash is removed, so an
                // escaped slash in a URL prints as a plain slash.
                val json = JSONObject(payload).toString(4).replace("\\", "")
                logDebug(json)
            }.onFailure {
                logError(it)
            }
        }
    }
}
