/*
 * Copies only the email from a resend-registration request into the repository-layer request.
 */
package useraccount.mapping

import be.galtavia.useraccount.entities.resendregistrationemail.ResendRegistrationEmailRepoRequest

internal fun ResendRegistrationEmailRequest.toResendRegistrationEmailRepoRequest(): ResendRegistrationEmailRepoRequest {
    return ResendRegistrationEmailRepoRequest(
        this.email
    )
}
