package nf

/**
 * A failed account deletion, with the id of the message to show.
 */
data class DeleteAccountError(val messageId: Int)
