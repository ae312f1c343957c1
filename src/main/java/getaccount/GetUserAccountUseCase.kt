package getaccount

import be.galtavia.useraccount.UserAccountRepository
import kotlinx.coroutines.flow.first
import tf.UserAccount
import useraccount2.toUserAccount

/**
 * The stored account of the signed-in user, or null when nobody is signed in.
 */
class GetUserAccountUseCase(private val userAccountRepository: UserAccountRepository) {
    suspend fun execute(): UserAccount? = userAccountRepository.latestUserAccount.first()?.toUserAccount()
}
