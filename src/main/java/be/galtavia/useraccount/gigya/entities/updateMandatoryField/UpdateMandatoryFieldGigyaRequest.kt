/*
 * Holds the parameter map sent to update mandatory profile fields.
 */
package be.galtavia.useraccount.gigya.entities.updateMandatoryField

data class UpdateMandatoryFieldGigyaRequest(
    val params: Map<String,Any?>
)
