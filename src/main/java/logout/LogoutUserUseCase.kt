/*
 * Hands sign-out to the user account repository and suspends until its logout returns.
 */
package logout

import be.galtavia.useraccount.UserAccountRepository

/**
 * Signs the user out.
 */
class LogoutUserUseCase(private val userAccountRepository: UserAccountRepository) {
    suspend fun execute() = userAccountRepository.logout()
}
