/*
 * Input for finalizing a registration; unlike the token in the error response, this token is
 * non-null.
 */
package be.galtavia.useraccount.entities.finalizeregistration

data class FinalizeRegistrationRepoRequest(
  val registrationToken: String,
)
