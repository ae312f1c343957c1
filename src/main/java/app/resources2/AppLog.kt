package app.resources2

import timber.log.Timber

/**
 * The app's logging front: every call goes to Timber, so to the tree the application planted.
 */
object AppLog {
    fun d(message: String) = Timber.d(message)
    fun d(t: Throwable, message: String) = Timber.d(t, message)
    fun d(t: Throwable, message: () -> String) = Timber.d(t, message())
    fun w(t: Throwable, message: () -> String) = Timber.w(t, message())
    fun e(message: String) = Timber.e(message)
    fun e(t: Throwable, message: String) = Timber.e(t, message)
}
