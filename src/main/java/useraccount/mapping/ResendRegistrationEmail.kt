package useraccount.mapping

/**
 * What the resend of the confirmation mail is asked with, and what it answers: the message to show.
 */
data class ResendRegistrationEmailRequest(val email: String)

data class ResendRegistrationEmailSuccess(val messageId: Int)

data class ResendRegistrationEmailFailure(val messageId: Int)
