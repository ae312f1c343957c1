package client.interceptor

import app.annotation.MethodAnnotation
import androidx.datastore.core.DataStore
import app.error3.toErrorResponseOrNull
import app.session.AuthenticatedJwtProvider
import app.session.Jwt
import app.session.JwtAuthException
import app.session.SessionHelper
import app.session.UserNotLoggedInException
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

/**
 * Application OkHttp interceptor.
 * Is responsible of adding header and such to all the performed requests. As well as validating common responses,
 * like 401 (check the code for more info).
 */
internal class HeadersInterceptor(
    service: Provider<AuthenticatedJwtProvider>,
    dataStore: DataStore<Jwt?>
) : Interceptor {

    /** Lazily created session helper used for authenticated calls */
    private val client: Lazy<SessionHelper<Jwt>> = lazy {
        SessionHelper(service.get(), dataStore)
    }

    /**
     * Actually performs the request and the needed interception.
     *
     * @see Interceptor.intercept
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val oRequest = chain.request()

        // Every request, authenticated or not, gets the clientId query parameter.
        val url = oRequest.url
            .newBuilder()
            .addQueryParameter("clientId", "YOUR_CLIENT_ID")
            .build()

        val builder = oRequest.newBuilder()
            .addHeader("Accept", "application/json")
            .url(url)

        // Requests to the oauth prefix never go through the authenticated path.
        if (!oRequest.url.toString().startsWith("https://auth-service.example/oauth/")) {
            // Only API methods carrying the annotation are performed as authenticated calls
            val annotation = oRequest.tag(Invocation::class.java)
                ?.method()
                ?.getAnnotation(MethodAnnotation::class.java)

            if (annotation != null) {
                // Lazy, so service.get() runs only on the first annotated request.
                val sessionHelper = client.value
                return try {
                    // intercept is synchronous, so the suspending authenticated call blocks the
                    // OkHttp thread until it finishes.
                    runBlocking {
                        sessionHelper.authenticatedCall { token ->
                            authorize(builder, token)
                                .let { bearer ->

                                    val response = chain.proceed(bearer.build())

                                    if (response.code != 401) {
                                        return@authenticatedCall response
                                    }

                                    // A 401 whose body parses to a JWT error code throws
                                    // JwtAuthException. Any other 401 is returned as is.
                                    response.body?.apply {
                                        val error = toErrorResponseOrNull()

                                        if (error != null && error.isJwtCode()) {
                                            throw JwtAuthException()
                                        }
                                    }

                                    response
                                }
                        }
                    }
                } catch (ex: IOException) {
                    // Rethrown unwrapped so the generic catch below does not wrap it again.
                    throw ex

                } catch (ex: UserNotLoggedInException) {
                    // These endpoints are still reachable without a logged in user
                    if (oRequest.url.toString().startsWith("https://bff-service.example/oaos/")) {
                        return chain.proceed(builder.build())
                    }
                    // This catch must stay above the Exception catch, or this exception would be
                    // wrapped instead of rethrown.
                    throw ex
                } catch (ex: Exception) {
                    // Other failures are wrapped so they surface through the IOException path
                    // OkHttp callers handle.
                    throw IOException(ex)
                }
            }
        }

        return chain.proceed(builder.build())
    }

    /**
     * Fills the request with the needed headers for its API invocation to be performed in an authorized
     * fashion. Returns the builder reference it received, with the header added.
     */
    private fun authorize(builder: Request.Builder, token: String): Request.Builder {
        // header() replaces any existing Authorization value, so a call repeated with a new token
        // carries only one.
        return builder.header("Authorization", "Bearer $token")
    }
}
