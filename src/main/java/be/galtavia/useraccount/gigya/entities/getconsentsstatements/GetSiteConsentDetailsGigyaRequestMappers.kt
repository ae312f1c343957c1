package be.galtavia.useraccount.gigya.entities.getconsentsstatements

/**
 * The api name is always "accounts.getSiteConsentDetails"; the SDK adds the site's API key.
 */
fun toGetSiteConsentDetailsGigyaRequest() =
        GetSiteConsentDetailsGigyaRequest("accounts.getSiteConsentDetails", mutableMapOf())
