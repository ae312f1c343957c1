/*
 * Parses an HTTP error body into an `ErrorResponse` on the IO dispatcher, returning null whenever
 * parsing fails.
 */
package app.error3

import be.galtavia.client.service.response.ErrorResponse
import com.squareup.moshi.Moshi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Built once at file level and shared by every call.
 */
private val errorResponseAdapter = Moshi.Builder().build().adapter(ErrorResponse::class.java)

suspend fun ResponseBody.toErrorResponseOrNull(): ErrorResponse? {
  return withContext(Dispatchers.IO) {
    // `use` closes the body's source whether parsing succeeds or throws.
    source().use {
      try {
        errorResponseAdapter.fromJson(it)
      } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still cancels instead of reading as a parse
        // failure.
        if (e is CancellationException) throw e
        null
      }
    }
  }
}
