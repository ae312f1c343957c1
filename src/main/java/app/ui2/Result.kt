/*
 * Loading, Success, Error or Empty state of a load; handled is declared in the Error body, so it
 * takes no part in equals or copy.
 */
package app.ui2

sealed interface Result<out T> {

    object Loading : Result<Nothing>

    data class Success<out T>(val value: T) : Result<T>

    data class Error(val throwable: Throwable) : Result<Nothing> {
        var handled = false

        // Hands out the throwable only once
        fun consume(): Throwable? = if (handled) {
            null
        } else {
            handled = true
            throwable
        }
    }

    object Empty : Result<Nothing>
}
