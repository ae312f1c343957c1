package be.galtavia.useraccount.entities.getconsentsstatements

/**
 * elviNex is null when the response has no site-terms consent entry.
 */
data class GetSiteConsentDetailsRepoResponse(
    val elviNex: Details?
) {
    data class Details(
        val name: String?,
        val activationDate: String?,
        val documentUrl: String?,
        val isActive: Boolean?,
        val isMandatory: Boolean?
    )
}
