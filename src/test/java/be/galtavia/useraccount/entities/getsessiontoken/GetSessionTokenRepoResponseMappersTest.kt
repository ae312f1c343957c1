/*
 * Checks that toGetSessionTokenRepoResponse turns a getJWT answer for the signed-in account into a
 * session token whose payload names that account. The test adds an account, logs in, asks for its
 * JWT and maps the answer.
 */
package be.galtavia.useraccount.entities.getsessiontoken

import be.galtavia.useraccount.gigya.entities.UserAccountGigyaResponse
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.standin.AccountStore
import java.util.Base64
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetSessionTokenRepoResponseMappersTest {
    @Before
    fun setUp() = AccountStore.reset()

    @Test
    fun jwtOfTheSignedInAccountBecomesTheSessionToken() {
        // addAccount returns the uid that is passed to getJWT and then looked for in the token.
        val uid = AccountStore.addAccount("ann@example.org", "secret-1")
        val gigya = Gigya.getInstance(UserAccountGigyaResponse::class.java).apply { init("test-key", "example.org") }
        gigya.login("ann@example.org", "secret-1", mutableMapOf(), object : GigyaLoginCallback<UserAccountGigyaResponse>() {
            override fun onSuccess(obj: UserAccountGigyaResponse) = Unit
            override fun onError(error: GigyaError?) = fail("login failed: $error")
        })
        var response: GigyaApiResponse? = null
        gigya.send("accounts.getJWT", mutableMapOf("UID" to uid), object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse) { response = obj }
            override fun onError(error: GigyaError?) = fail("getJWT failed: $error")
        })

        // The mapper is a top-level function, reached through the class Kotlin generates for its
        // file.
        val token = GetSessionTokenRepoResponseMappersKt.toGetSessionTokenRepoResponse(response!!)

        // A JWT is three dot-separated base64url parts. Index 1 is the JSON payload, whose "sub"
        // claim must be the uid, written without spaces around the colon.
        val payload = String(Base64.getUrlDecoder().decode(token.jwt.split('.')[1]))
        assertTrue(payload, payload.contains("\"sub\":\"$uid\""))
    }
}
