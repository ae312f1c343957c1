/*
 * Failure outcomes of setting an account: Disconnected, or Unknown with an optional code and
 * message.
 */
package be.galtavia.useraccount.entities.setaccount

sealed class SetAccountRepoErrorResponse {
    object Disconnected : SetAccountRepoErrorResponse()
    data class Unknown(val errorCode: Int?, val errorMessage: String?) : SetAccountRepoErrorResponse()
}
