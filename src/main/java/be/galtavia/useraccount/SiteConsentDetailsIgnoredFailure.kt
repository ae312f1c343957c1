package be.galtavia.useraccount

import be.galtavia.useraccount.gigya.entities.ErrorGigyaResponse

/**
 * Accepts any failure, null included, and does nothing, not even logging.
 */
internal object SiteConsentDetailsIgnoredFailure : (ErrorGigyaResponse?) -> Unit {
    override fun invoke(errorResponse: ErrorGigyaResponse?) {
        // ignoring the failure of getting site consent details
    }
}
