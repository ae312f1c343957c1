package nf

/**
 * A deleted account, with the id of the confirmation message to show.
 */
data class DeleteAccountSuccess(val messageId: Int)
