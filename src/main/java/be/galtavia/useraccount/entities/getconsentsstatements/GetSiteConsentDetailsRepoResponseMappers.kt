/*
 * Turns a Gigya API response into a GetSiteConsentDetailsRepoResponse. The public extension parses
 * the response JSON with Gson into SiteConsentDetailsJson. Private extensions then pick the
 * consent entry whose key is SiteConsentDetailsJson.ElviNex and read its fields from it. Any parse
 * failure is rethrown as a JsonSerializationException.
 */
package be.galtavia.useraccount.entities.getconsentsstatements

import com.gigya.android.sdk.api.GigyaApiResponse
import com.google.gson.Gson
import extensions.JsonSerializationException

fun GigyaApiResponse.toGetSiteConsentDetailsRepoResponse(): GetSiteConsentDetailsRepoResponse {
    val jsonString = asJson()
    val json: SiteConsentDetailsJson = try {
        Gson().fromJson(jsonString, SiteConsentDetailsJson::class.java)
    } catch (e: Exception) {
        // Wraps any exception from Gson and keeps it as the cause, so callers only need to handle
        // JsonSerializationException.
        throw JsonSerializationException("Unable to deserialize Json to ${SiteConsentDetailsJson::class.java}", e)
    }
    return json.siteConsentDetails.toGetSiteConsentDetailsRepoResponse()
}

private fun Map<String, SiteConsentDetailsJson.SiteConsentDetails>.toGetSiteConsentDetailsRepoResponse() =
    GetSiteConsentDetailsRepoResponse(
        elviNex = toDetails(SiteConsentDetailsJson.ElviNex)
    )

private fun Map.Entry<String, SiteConsentDetailsJson.SiteConsentDetails>.toName(): String? {
    // If customData exists but has no such key, firstOrNull gives null; a null list also gives
    // null.
    return value.customData?.firstOrNull { it.key == "consentName" }?.value
}

private fun Map.Entry<String, SiteConsentDetailsJson.SiteConsentDetails>.toActivationDate(): String? {
    // Same lookup as toName but with the key "activationDate"; when several customData items share
    // the key, the first one wins.
    return value.customData?.firstOrNull { it.key == "activationDate" }?.value
}

private fun Map.Entry<String, SiteConsentDetailsJson.SiteConsentDetails>.toDocumentUrl(): String? {
    // Only the "fr" legal statement is read, with no fallback to another language, so a missing
    // "fr" entry gives a null documentUrl.
    return value.legalStatements["fr"]?.documentUrl
}

private fun Map<String, SiteConsentDetailsJson.SiteConsentDetails>.toDetails(key: String) =
    entries.firstOrNull { it.key == key }?.let {
        GetSiteConsentDetailsRepoResponse.Details(
            name = it.toName(),
            activationDate = it.toActivationDate(),
            documentUrl = it.toDocumentUrl(),
            isActive = it.value.isActive,
            isMandatory = it.value.isMandatory
        )
    }
