/*
 * Adapts the account repository to AsyncStringSupplier by yielding the signed-in user's uid.
 */
package app.provider

import app.auth.AsyncStringSupplier
import be.galtavia.useraccount.UserAccountRepository
import kotlinx.coroutines.flow.first

class UserAccountIdProvider(
    private val accountRepository: UserAccountRepository,
) : AsyncStringSupplier {
    /**
     * Suspends for one value of latestUserAccount; a null account means nobody is signed in and
     * throws.
     */
    override suspend fun load(): String =
        accountRepository.latestUserAccount.first()
            ?.uid ?: throw IllegalStateException("User not connected")
}
