// Stand-in for the Gigya (SAP CDC) Android SDK: the client the app signs in through (in-memory account store, no network).
package com.gigya.android.sdk

import android.app.Application
import com.gigya.android.sdk.account.GigyaAccountConfig
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.standin.AccountStore

/**
 * Each call goes to [AccountStore] and reports to its callback before returning. Account answers
 * are parsed with Gson into the account class given to [getInstance].
 */
class Gigya<T : GigyaAccount> private constructor(private val accountClass: Class<T>) {

    companion object {
        private val container = GigyaContainer().also { it.bind(Config::class.java, Config()) }
        private val instances = HashMap<Class<*>, Gigya<*>>()

        @Volatile
        var application: Application? = null
            private set

        @JvmStatic
        fun setApplication(application: Application) {
            this.application = application
        }

        @JvmStatic
        @Synchronized
        @Suppress("UNCHECKED_CAST")
        fun <V : GigyaAccount> getInstance(accountClass: Class<V>): Gigya<V> =
            instances.getOrPut(accountClass) { Gigya(accountClass) } as Gigya<V>

        @JvmStatic
        fun getContainer(): GigyaContainer = container
    }

    @Volatile
    var apiKey: String? = null
        private set

    @Volatile
    var apiDomain: String? = null
        private set

    @Volatile
    var clearCookies: Boolean = true
        private set

    private var accountConfig = GigyaAccountConfig()
    private var cachedAccount: T? = null
    private var cachedAt = 0L

    /**
     * apiDomain is only stored here and no call uses it, unlike the SDK, which sends each request
     * to that domain.
     */
    fun init(apiKey: String, apiDomain: String) {
        this.apiKey = apiKey
        this.apiDomain = apiDomain
    }

    fun setClearCookies(clear: Boolean) {
        clearCookies = clear
    }

    fun setAccountConfig(config: GigyaAccountConfig) {
        accountConfig = config
    }

    fun send(api: String, params: Map<String, Any?>, callback: GigyaCallback<GigyaApiResponse>) {
        val reply = notInitialised() ?: AccountStore.send(api, params, apiKey)
        if (api == "accounts.setAccountInfo" || api == "accounts.logout") dropCache()
        val response = GigyaApiResponse(AccountStore.gson.toJson(reply))
        if (response.errorCode == AccountStore.OK) callback.onSuccess(response) else fail(response, callback)
    }

    fun getAccount(invalidateCache: Boolean, params: Map<String, Any?>, callback: GigyaCallback<T>) {
        val cached = synchronized(this) {
            cachedAccount?.takeIf {
                !invalidateCache && it.uid == AccountStore.signedInUid &&
                    System.currentTimeMillis() - cachedAt < accountConfig.cacheTime * 60_000L
            }
        }
        if (cached != null) {
            callback.onSuccess(cached)
            return
        }
        deliverAccount(notInitialised() ?: AccountStore.getAccount(params), callback)
    }

    fun setAccount(params: Map<String, Any?>, callback: GigyaCallback<T>) {
        deliverAccount(notInitialised() ?: AccountStore.setAccount(params), callback)
    }

    fun login(email: String, password: String, params: Map<String, Any?>, callback: GigyaLoginCallback<T>) {
        deliverLogin(notInitialised() ?: AccountStore.login(email, password, params), callback)
    }

    /** Social sign-in with a provider ("google", "facebook", ...). */
    fun login(providerId: String, params: Map<String, Any?>, callback: GigyaLoginCallback<T>) {
        // Signs in through the in-memory store and shows no provider screen, unlike the SDK, which
        // opens the provider's sign-in UI before it answers.
        deliverLogin(notInitialised() ?: AccountStore.socialLogin(providerId, params), callback)
    }

    fun register(email: String, password: String, params: Map<String, Any?>, callback: GigyaLoginCallback<T>) {
        deliverLogin(notInitialised() ?: AccountStore.register(email, password, params), callback)
    }

    fun forgotPassword(email: String, callback: GigyaCallback<GigyaApiResponse>) {
        val response = GigyaApiResponse(AccountStore.gson.toJson(notInitialised() ?: AccountStore.forgotPassword(email)))
        if (response.errorCode == AccountStore.OK) callback.onSuccess(response) else fail(response, callback)
    }

    fun logout() {
        AccountStore.logout()
        dropCache()
    }

    private fun notInitialised(): Map<String, Any?>? =
        if (apiKey.isNullOrBlank()) mapOf("errorCode" to AccountStore.MISSING_REQUIRED_PARAMETER, "errorDetails" to "Missing required parameter: apiKey (call init first)")
        else null

    private fun deliverAccount(reply: Map<String, Any?>, callback: GigyaCallback<T>) {
        val response = GigyaApiResponse(AccountStore.gson.toJson(reply))
        if (response.errorCode != AccountStore.OK) {
            fail(response, callback)
            return
        }
        callback.onSuccess(remember(response))
    }

    private fun deliverLogin(reply: Map<String, Any?>, callback: GigyaLoginCallback<T>) {
        val response = GigyaApiResponse(AccountStore.gson.toJson(reply))
        dropCache()
        when (response.errorCode) {
            AccountStore.OK -> callback.onSuccess(remember(response))
            AccountStore.ACCOUNT_PENDING_REGISTRATION -> callback.onPendingRegistration(response, null)
            AccountStore.ACCOUNT_PENDING_VERIFICATION -> callback.onPendingVerification(response, response.getField("regToken", String::class.java))
            else -> fail(response, callback)
        }
    }

    private fun fail(response: GigyaApiResponse, callback: GigyaCallback<*>) {
        if (response.errorCode == GigyaError.OPERATION_CANCELED) callback.onOperationCanceled()
        else callback.onError(GigyaError.fromResponse(response))
    }

    private fun remember(response: GigyaApiResponse): T {
        val account = AccountStore.gson.fromJson(response.asJson(), accountClass)
        synchronized(this) {
            cachedAccount = account
            cachedAt = System.currentTimeMillis()
        }
        return account
    }

    @Synchronized
    private fun dropCache() {
        cachedAccount = null
    }
}
