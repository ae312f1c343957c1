/*
 * Gson target shape for the consent response: siteConsentDetails maps consent ids to entries, and
 * each entry holds flags, key/value customData and per-language legal statements.
 */
package be.galtavia.useraccount.entities.getconsentsstatements

internal data class SiteConsentDetailsJson(
    val siteConsentDetails: Map<String, SiteConsentDetails>
) {
    data class SiteConsentDetails(
        val isActive: Boolean?,
        val isMandatory: Boolean?,
        val customData: List<CustomData>?,
        val legalStatements: Map<String, LegalStatements>
    ) {
        data class CustomData(
            val key: String,
            val value: String
        )

        data class LegalStatements(
            val documentUrl: String,
            val currentDocDate: String
        )
    }

    companion object {
        /**
         * Map key of the site-terms consent that the mapper reads.
         */
        const val ElviNex = "terms.elviNex"
    }
}
