/*
 * Adapts the account repository to SessionProvider of Jwt: logouts become a Unit flow, the session
 * token is fetched and wrapped, and the clock is forwarded from the repository.
 */
package app.provider

import app.session.Jwt
import app.session.SessionProvider
import be.galtavia.useraccount.UserAccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.transform

class UserAccountSessionTokenProvider(
    private val accountRepository: UserAccountRepository,
) : SessionProvider<Jwt> {
    // Emits once each time the user goes from logged in to logged out
    override val sessionFlow: Flow<Unit> = accountRepository.latestIsLoggedIn
        .drop(1)
        .transform {
            // drop(1) discards the first value received, so only later false values emit; true
            // values are swallowed.
            if (!it) {
                emit(Unit)
            }
        }

    /**
     * Only the Jwt construction is moved to the IO dispatcher; the repository call runs in the
     * caller's context.
     */
    override suspend fun getSessionToken(): Jwt =
        accountRepository.getSessionToken()
            .let { withContext(Dispatchers.IO) { Jwt(it.jwt) } }

    override val currentTimeMillis: Long
        get() = accountRepository.getCurrentTimeMillis()
}
