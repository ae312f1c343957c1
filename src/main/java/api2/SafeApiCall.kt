/*
 * Runs a blocking Retrofit call on the given dispatcher and turns the outcome into a Result: the
 * non-null body on success, otherwise an ApiError built from the JSON error body or the exception
 * type.
 */
package api2

import app.coroutine.SuspendRunner
import app.resources2.AppLog
import app.resources2.Result
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.io.IOException

@SuppressWarnings("ForbiddenMethodCall")
suspend fun <Success : Any> safeApiCall(
    dispatcher: CoroutineDispatcher,
    runner: SuspendRunner,
    call: Call<Success>
): Result<Success, ApiError> {
    return try {
        // call.execute() blocks, so it runs inside withContext on the supplied dispatcher.
        val response = withContext(dispatcher) { runner.runSuspending<retrofit2.Response<Success>> { call.execute() } }
        if (response.isSuccessful) {
            // A successful response without a body, such as a 204, becomes EmptyBody.
            response.body()?.let {
                Result.Success(it)
            } ?: Result.Failure(ApiError.EmptyBody)
        } else {
            // Reading the error body can throw IOException, which the outer catch maps to Network.
            val errorResponse = response.errorBody()?.string()
            AppLog.d("API call failed, reason : ${response.errorBody()}")
            val errorBody = try {
                Gson().fromJson(errorResponse, ErrorBody::class.java)
            } catch (exception: Exception) {
                AppLog.e(
                    exception,
                    "Unable to deserialize Json to ${ErrorBody::class.java}"
                )
                null
            }
            errorBody?.let {
                // The 401 test reads the code field inside the JSON body, not the HTTP status;
                // {"code":403,"message":"x"} gives Other(403, "x"), and a null errorBody gives
                // Unknown.
                val errorType = when (errorBody.code) {
                    401 -> ApiError.HttpError.Unauthorised
                    else -> ApiError.HttpError.Other(code = errorBody.code, message = errorBody.message)
                }
                Result.Failure(errorType)
            } ?: Result.Failure(ApiError.Unknown)

        }
    } catch (e: IOException) {
        // Exceptions other than IOException and JsonParseException propagate to the caller.
        Result.Failure(ApiError.Network)
    } catch (j: JsonParseException) {
        AppLog.e(j, "Something went wrong while parsing the backend response")
        Result.Failure(ApiError.Parsing)
    }
}
