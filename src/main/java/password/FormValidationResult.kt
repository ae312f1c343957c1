/*
 * Two validation outcomes: invalid form with an optional email message id, or other.
 */
package password

sealed class FormValidationResult {
  data class InvalidForm(val emailErrorMessageId: Int?) : FormValidationResult()
  data class Other(val errorMessageId: Int) : FormValidationResult()
}
