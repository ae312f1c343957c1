/*
 * Failure kinds for API calls, with HTTP errors split into Unauthorised and Other carrying a code
 * and a message.
 */
package api2

sealed class ApiError {
    data object Network: ApiError()

    data object Parsing: ApiError()

    data object EmptyBody: ApiError()

    data object Unknown: ApiError()

    sealed class HttpError : ApiError() {
        data object Unauthorised: HttpError()
        data class Other(val code:Int, val message: String?) : HttpError()
    }
}
