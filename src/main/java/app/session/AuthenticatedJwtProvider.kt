package app.session

import androidx.datastore.core.DataStore
import app.auth.AuthenticationRepository
import app.error3.toErrorResponseOrNull
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/**
 * A [SessionProvider] for exchanging a Gigya Session Token with the backend and
 * providing authenticated access to a backend-issued JWT.
 *
 * ### Responsibilities:
 * - Fetches a session JWT from the backend, using the Gigya token for authentication
 * - Exposes the session flow of the Gigya-based delegate
 * - Wraps 401 responses carrying a JWT error code in [JwtAuthException] in [getSessionToken]
 * - Offers [getGigyaToken] as the underlying mechanism to obtain the Gigya Session JWT
 *
 * @param service The authentication repository
 * @param delegate The Gigya-based SessionProvider used to obtain the initial Gigya JWT
 * @param dataStore The persistent store for the backend-issued JWT
 */
class AuthenticatedJwtProvider(
    private val service: AuthenticationRepository,
    private val delegate: SessionProvider<Jwt>,
    dataStore: DataStore<Jwt?>
) : SessionProvider<Jwt> {

    private val fetcher = SessionHelper(delegate, dataStore)

    override val sessionFlow: Flow<Unit>
        get() = delegate.sessionFlow

    /**
     * Reports the repository's server time as the current time, not the device clock.
     */
    override val currentTimeMillis: Long
        get() = service.getServerTime()

    suspend fun getGigyaToken() = Jwt(fetcher.getValidToken())

    override suspend fun getSessionToken(): Jwt {
        // The token handed in is passed to getRamJwt; anything other than the rewrapped case below
        // propagates as thrown.
        return fetcher.authenticatedCall { gigyaToken ->
            try {
                service.getRamJwt(gigyaToken)
            } catch (e: HttpException) {
                // Only a 401 whose error body parses to a JWT error code becomes JwtAuthException.
                // Another status, or a missing or unparsable body, rethrows the original
                // HttpException.
                if (e.code() == 401) {
                    e.response()?.errorBody()?.toErrorResponseOrNull()?.let { error ->
                        if (error.isJwtCode()) {
                            throw JwtAuthException(e)
                        }
                    }
                }
                throw e
            }
        }
    }
}
