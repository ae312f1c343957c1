package app.session

import androidx.datastore.core.DataStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SessionHelper<T: AuthSession>(
    private val tokenProvider: SessionProvider<T>,
    private val tokenStore: DataStore<T?>) {

    private val mutex = Mutex()

    // Drops the cached token every time the provider signals a session change.
    private val clearJob = GlobalScope.launch(Dispatchers.Main.immediate) {
        tokenProvider.sessionFlow.collect {
            clearToken()
        }
    }

    /**
     * Returns the token if it has no expiry (non-positive) or is still valid for at least 10 more seconds.
     */
    fun tokenIfValid(token: T?): String? {
        // With expiry 100_000, the token is valid only while the time is below 90_000.
        val validToken = token != null &&
            (token.expiryTimeMillis <= 0 ||
                tokenProvider.currentTimeMillis < token.expiryTimeMillis - 10 * 1_000)

        return if (validToken) token!!.token else null
    }

    suspend fun <R> authenticatedCall(block: suspend (String) -> R): R {
        val token = getValidToken()
        return try {
            block(token)
        } catch (e: JwtAuthException) {
            // One retry only: a second JwtAuthException from block propagates.
            val newToken = invalidateAndGetValidToken(token)
            block(newToken)
        }
    }

    suspend fun getValidToken(): String {
        mutex.withLock {
            val currentToken = tokenStore.data.first()
            val validToken = tokenIfValid(currentToken)
            return validToken ?: getFreshTokenAndUpdateCache()
        }
    }

    /**
     * Fetches a new token only if the rejected one is still the cached one; on a failed refresh the cache is cleared.
     */
    private suspend fun invalidateAndGetValidToken(tokenToInvalidate: String): String {
        mutex.withLock {
            val currentToken = tokenStore.data.first()
            val validToken = tokenIfValid(currentToken)
            // Refresh only if the rejected token is still the cached one; otherwise another caller
            // already replaced it, so its token is reused.
            return if (validToken == tokenToInvalidate) {
                try {
                    getFreshTokenAndUpdateCache()
                } catch (e: Exception) {
                    // A cancelled refresh keeps the cache; any other failure clears it, and the
                    // error is always rethrown.
                    if (e !is CancellationException) {
                        tokenStore.updateData { null }
                    }
                    throw e
                }
            } else {
                validToken ?: getFreshTokenAndUpdateCache()
            }
        }
    }

    /**
     * This does not lock; its callers in this class already hold the mutex, and Mutex is not
     * reentrant.
     */
    suspend fun getFreshTokenAndUpdateCache(): String {
        val newToken = tokenProvider.getSessionToken()
        tokenStore.updateData { newToken }
        return newToken.token
    }

    suspend fun clearToken() {
        mutex.withLock {
            tokenStore.updateData { null }
        }
    }

    companion object

}
