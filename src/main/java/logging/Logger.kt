package logging

import timber.log.Timber

/**
 * The app's log: each message goes to Timber at the level of the call.
 */
object Logger {
    @JvmStatic
    fun getInstance(): Logger = this

    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun w(message: String) = Timber.w(message)
}
