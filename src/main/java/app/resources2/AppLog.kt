package app.resources2

import timber.log.Timber

/**
 * The app's log. Every call goes to Timber, so it reaches the trees the application plants.
 */
object AppLog {
    fun d(message: String) = Timber.d(message)

    fun d(throwable: Throwable, message: String) = Timber.d(throwable, message)

    fun d(throwable: Throwable, message: () -> String) = Timber.d(throwable, message())

    fun e(message: String) = Timber.e(message)

    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun w(throwable: Throwable, message: () -> String) = Timber.w(throwable, message())
}
