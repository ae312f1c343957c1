/*
 * Lists the failures a mandatory-field update can report: a lost connection, a rejected field, or
 * an unclassified error. Because the class is sealed, a `when` over it can be exhaustive.
 */
package be.galtavia.useraccount.entities.setMandatoryField

sealed class UpdateMandatoryFieldRepoErrorResponse {
    data object Disconnected : UpdateMandatoryFieldRepoErrorResponse()
    data object BirthDateIncorrect : UpdateMandatoryFieldRepoErrorResponse()
    data object FirstNameIncorrect : UpdateMandatoryFieldRepoErrorResponse()
    data object LastNameIncorrect : UpdateMandatoryFieldRepoErrorResponse()
    data object CountryIncorrect : UpdateMandatoryFieldRepoErrorResponse()
    data object ZipCodeIncorrect : UpdateMandatoryFieldRepoErrorResponse()

    /**
     * Catch-all case, where the code and the message may each be null.
     */
    data class Unknown(
        val errorCode: Int?,
        val errorMessage: String?
    ) : UpdateMandatoryFieldRepoErrorResponse()
}
