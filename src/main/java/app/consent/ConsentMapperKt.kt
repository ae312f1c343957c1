package app.consent

import be.galtavia.pratik.RtbfDateTime
import be.galtavia.useraccount.entities.getconsentsstatements.GetSiteConsentDetailsRepoResponse
import java.net.URL

/**
 * Throws if elviNex or its name, activation date or active flag is null.
 */
fun GetSiteConsentDetailsRepoResponse.toConsent(): Consent
        = Consent(elviNex!!.name!!, RtbfDateTime.parse(elviNex!!.activationDate!!),
                  URL(elviNex!!.documentUrl), elviNex!!.isActive!!);
