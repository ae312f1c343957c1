/*
 * Models an outcome that holds either a success value or a failure value, never both.
 */
package app.resources2

sealed class Result<out Success, out Failure> {
    data class Success<Success, Failure>(val success: Success) : Result<Success, Failure>()
    data class Failure<Success, Failure>(val failure: Failure) : Result<Success, Failure>()
}
