/*
 * Error outcomes of finalizing a registration: a pending verification carrying its token, or
 * anything else with an optional code and message.
 */
package be.galtavia.useraccount.entities.finalizeregistration

sealed class FinalizeRegistrationRepoErrorResponse {
  data class PendingVerification(val registrationToken: String?) : FinalizeRegistrationRepoErrorResponse()
  data class Unknown(val errorCode: Int?, val errorMessage: String?) : FinalizeRegistrationRepoErrorResponse()
}
