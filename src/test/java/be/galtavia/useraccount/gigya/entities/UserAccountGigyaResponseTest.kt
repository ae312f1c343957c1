/*
 * Checks that the account fetched after a login maps its data fields into
 * UserAccountGigyaResponse: isBelgian, belgianVerifiedTimestamp and the profile's email.
 */
package be.galtavia.useraccount.gigya.entities

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.standin.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAccountGigyaResponseTest {
    @Before
    fun setUp() = AccountStore.reset()

    @Test
    fun accountFetchedAfterLoginCarriesTheBelgianFlagAndItsTimestamp() {
        // The Belgian flag and its timestamp go under the account's data, so getAccount below must
        // include "data" for them to come back.
        AccountStore.addAccount(
            "bob@example.org", "secret-2",
            data = mapOf("belgian" to true, "belgianVerifiedTimestamp" to 1_700_000_000_000L),
        )
        val gigya = Gigya.getInstance(UserAccountGigyaResponse::class.java).apply { init("test-key", "example.org") }
        gigya.login("bob@example.org", "secret-2", mutableMapOf(), object : GigyaLoginCallback<UserAccountGigyaResponse>() {
            override fun onSuccess(obj: UserAccountGigyaResponse) = Unit
            override fun onError(error: GigyaError?) = fail("login failed: $error")
        })
        var account: UserAccountGigyaResponse? = null
        // account is only set by onSuccess, so the !! below fails the test if the callback has not
        // run by the time getAccount returns.
        gigya.getAccount(true, mutableMapOf("include" to "profile,data,preferences"), object : GigyaCallback<UserAccountGigyaResponse>() {
            override fun onSuccess(obj: UserAccountGigyaResponse) { account = obj }
            override fun onError(error: GigyaError?) = fail("getAccount failed: $error")
        })

        assertTrue(account!!.isBelgian)
        // The expected value must stay a Long, because 1_700_000_000_000 exceeds Int's range.
        assertEquals(1_700_000_000_000L, account!!.belgianVerifiedTimestamp)
        assertEquals("bob@example.org", account!!.profile?.email)
    }
}
