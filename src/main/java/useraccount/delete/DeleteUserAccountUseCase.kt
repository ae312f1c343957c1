/*
 * Deletes the account, logs out only on success, and maps the outcome to a message id. Every
 * repository error gets the same user-facing message, and Unknown also logs a warning.
 */
package useraccount.delete

import app.resources2.emptyAction
import app.resources2.Result
import app.strings.StringResourceIds
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.useraccount.entities.deleteuser.DeleteUserRepoError
import extensions.mapFailure
import timber.log.Timber
import nf.DeleteAccountError
import nf.DeleteAccountSuccess

class DeleteUserAccountUseCase(private val userAccountRepository: UserAccountRepository) {
    suspend operator fun invoke(): Result<DeleteAccountSuccess, DeleteAccountError> {
        val result = userAccountRepository.deleteAccount()
        // On failure nothing happens before the result is mapped below.
        when (result) {
            is Result.Success -> userAccountRepository.logout()
            is Result.Failure -> emptyAction
        }

        // The failure is rebuilt with the repository error type, then mapFailure converts it
        // through mapToFailure.
        return when (result) {
            is Result.Success -> Result.Success<DeleteAccountSuccess, DeleteUserRepoError>(
                DeleteAccountSuccess(
                    StringResourceIds.user_settings_delete_account_valid_message
                )
            )

            is Result.Failure -> Result.Failure<DeleteAccountSuccess, DeleteUserRepoError>(result.failure)
        }.mapFailure { mapToFailure(it) }
    }

    private fun mapToFailure(e: DeleteUserRepoError): DeleteAccountError {
        Timber.Forest.d("onDeleteAccountFailure: $e")
        // There is no else branch, so a new DeleteUserRepoError case stops compilation until it is
        // handled here.
        return when (e) {
            DeleteUserRepoError.Disconnected,
            DeleteUserRepoError.EmptyBody,
            is DeleteUserRepoError.Http,
            DeleteUserRepoError.Network,
            DeleteUserRepoError.Parsing -> DeleteAccountError(
                StringResourceIds.user_settings_delete_account_error_message
            )

            DeleteUserRepoError.Unknown -> {
                Timber.Forest.w("Unexpected error occurred while deleting account: $e")
                DeleteAccountError(StringResourceIds.user_settings_delete_account_error_message)
            }
        }
    }
}
