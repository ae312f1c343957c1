/*
 * Checks how a getSiteConsentDetails answer becomes a GetSiteConsentDetailsRepoResponse. Each test
 * defines site consents in AccountStore, sends the request through a Gigya instance and maps the
 * answer with toGetSiteConsentDetailsRepoResponse. The elviNex details are compared whole when the
 * consent carries its name and date, and field by field when it carries neither.
 */
package be.galtavia.useraccount.entities.getconsentsstatements

import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.standin.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetSiteConsentDetailsRepoResponseMappersTest {
    @Before
    fun setUp() = AccountStore.reset()

    @Test
    fun siteTermsConsentIsReadFromTheSiteConsentDetails() {
        AccountStore.defineSiteConsent(
            "terms.elviNex", isMandatory = true,
            documentUrls = mapOf("en" to "https://example.org/terms-en", "fr" to "https://example.org/terms-fr"),
            customData = mapOf("consentName" to "Terms", "activationDate" to "2024-05-01"),
        )
        // This is a second consent under another key, so the expected elviNex details must come
        // from "terms.elviNex" alone.
        AccountStore.defineSiteConsent("privacy.other", isMandatory = false)

        // The expected document URL is the "fr" one, even though "en" is defined first.
        assertEquals(
            GetSiteConsentDetailsRepoResponse.Details("Terms", "2024-05-01", "https://example.org/terms-fr", true, true),
            siteConsentDetails().elviNex,
        )
    }

    @Test
    fun aConsentWithoutItsNameOrActivationDateGivesNulls() {
        AccountStore.defineSiteConsent("terms.elviNex", isMandatory = true)

        // The !! fails the test if no elviNex details come back at all, before the null checks
        // run.
        val details = siteConsentDetails().elviNex!!
        assertNull(details.name)
        assertNull(details.activationDate)
    }

    private fun siteConsentDetails(): GetSiteConsentDetailsRepoResponse {
        val gigya = Gigya.getInstance(UserAccountGigyaResponse::class.java).apply { init("test-key", "example.org") }
        var response: GigyaApiResponse? = null
        gigya.send("accounts.getSiteConsentDetails", mutableMapOf(), object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse) { response = obj }
            override fun onError(error: GigyaError?) = fail("getSiteConsentDetails failed: $error")
        })
        // response is read right after send returns, so the test needs the callback to have run by
        // then; otherwise !! throws.
        return response!!.toGetSiteConsentDetailsRepoResponse()
    }
}
