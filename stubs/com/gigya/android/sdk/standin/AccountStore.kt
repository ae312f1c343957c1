// Stand-in for the Gigya (SAP CDC) accounts server: an in-memory account store behind the stand-in SDK; no network.
package com.gigya.android.sdk.standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Accounts, the signed-in session, the site consents and the mails "sent" (verification, password
 * reset) live here for the life of the process. The stand-in Gigya class calls the operations;
 * tests may read and prepare the state (addAccount, verifyEmail, defineSiteConsent, ...).
 *
 * Every operation answers a JSON-like map with "errorCode" (0 = success) and "errorDetails".
 */
object AccountStore {
    const val OK = 0
    const val ACCOUNT_PENDING_REGISTRATION = 206001
    const val ACCOUNT_PENDING_VERIFICATION = 206002
    const val MISSING_REQUIRED_PARAMETER = 400002
    const val INVALID_PARAMETER_VALUE = 400006
    const val UNAUTHORIZED_USER = 403005
    const val INVALID_LOGIN_ID = 403042
    const val LOGIN_IDENTIFIER_EXISTS = 403043
    const val NO_ACCOUNT_LINKED_TO_LOGIN = 403047
    const val ACCOUNT_TEMPORARILY_LOCKED_OUT = 403120
    const val OPERATION_CANCELED = 200001
    const val METHOD_NOT_AVAILABLE = 500001

    /** Wrong passwords in a row that lock an account, and for how long. */
    const val MAX_FAILED_LOGINS = 5
    const val LOCKOUT_MILLIS = 5 * 60 * 1000L

    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    val gson: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val mapType = object : TypeToken<Map<String, Any?>>() {}.type

    class Account internal constructor(val uid: String, var email: String, internal var password: String?, val loginProvider: String) {
        var verified = false
        var registered = false
        var regToken: String? = null
        val profile = LinkedHashMap<String, Any?>()
        val data = LinkedHashMap<String, Any?>()
        val preferences = LinkedHashMap<String, Any?>()
        internal val identities = LinkedHashSet<String>()
        internal var failedLogins = 0
        internal var lockedUntil = 0L
        val created = System.currentTimeMillis()
        var lastUpdated = created
    }

    enum class MailKind { VERIFY_EMAIL, RESET_PASSWORD }

    data class Mail(val to: String, val kind: MailKind, val token: String)

    data class SiteConsent(
        val id: String,
        val isMandatory: Boolean,
        val isActive: Boolean,
        val documentUrls: Map<String, String>,
        val customData: Map<String, String>,
        val docDate: String,
    )

    data class SocialIdentity(val email: String, val firstName: String?, val lastName: String?)

    private val accounts = ArrayList<Account>()
    private val consents = LinkedHashMap<String, SiteConsent>()
    private val socialIdentities = HashMap<String, SocialIdentity>()
    private val sentMails = ArrayList<Mail>()
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private var sessionUid: String? = null

    /** When true (default), an account must verify its e-mail before it may sign in. */
    @Volatile
    var requireEmailVerification = true

    // ---- state a test may read or prepare ----

    @Synchronized
    fun reset() {
        accounts.clear(); consents.clear(); socialIdentities.clear(); sentMails.clear()
        sessionUid = null
        requireEmailVerification = true
    }

    @get:Synchronized
    val outbox: List<Mail> get() = ArrayList(sentMails)

    @get:Synchronized
    val signedInUid: String? get() = sessionUid

    @Synchronized
    fun findAccount(email: String): Account? = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) && it.password != null }

    /** Adds a complete site account (as if registered earlier); returns its UID. */
    @Synchronized
    fun addAccount(email: String, password: String, verified: Boolean = true, profile: Map<String, Any?> = emptyMap(), data: Map<String, Any?> = emptyMap()): String {
        require(findAccount(email) == null) { "$email is taken" }
        val account = Account(newUid(), email, password, "site")
        account.verified = verified
        account.registered = true
        account.profile["email"] = email
        mergeProfile(account, profile)
        account.data.putAll(data)
        accounts += account
        return account.uid
    }

    /** Declares a site consent (e.g. "terms.tos"); a mandatory, active one must be granted to register. */
    @Synchronized
    fun defineSiteConsent(
        id: String,
        isMandatory: Boolean,
        isActive: Boolean = true,
        documentUrls: Map<String, String> = emptyMap(),
        customData: Map<String, String> = emptyMap(),
        docDate: String = "2024-01-01T00:00:00Z",
    ) {
        consents[id] = SiteConsent(id, isMandatory, isActive, documentUrls, customData, docDate)
    }

    /** The identity that the next sign-in with this provider returns; without one, that sign-in is cancelled. */
    @Synchronized
    fun setNextSocialIdentity(provider: String, email: String, firstName: String? = null, lastName: String? = null) {
        socialIdentities[provider] = SocialIdentity(email, firstName, lastName)
    }

    /** Follows the link of a verification mail; false when the token is unknown. */
    @Synchronized
    fun verifyEmail(token: String): Boolean {
        val mail = sentMails.firstOrNull { it.kind == MailKind.VERIFY_EMAIL && it.token == token } ?: return false
        val account = findAccount(mail.to) ?: accounts.firstOrNull { it.email.equals(mail.to, true) } ?: return false
        account.verified = true
        touch(account)
        return true
    }

    /** Follows the link of a password-reset mail with a new password; false when the token is unknown. */
    @Synchronized
    fun resetPassword(token: String, newPassword: String): Boolean {
        val mail = sentMails.firstOrNull { it.kind == MailKind.RESET_PASSWORD && it.token == token } ?: return false
        val account = findAccount(mail.to) ?: return false
        if (newPassword.isBlank()) return false
        account.password = newPassword
        account.failedLogins = 0
        account.lockedUntil = 0
        sentMails.remove(mail)
        touch(account)
        return true
    }

    // ---- operations called by the stand-in SDK ----

    @Synchronized
    fun register(email: String, password: String, params: Map<String, Any?>): Map<String, Any?> {
        if (!EMAIL.matches(email)) return error(INVALID_PARAMETER_VALUE, "Invalid parameter value: email")
        if (password.isBlank()) return error(INVALID_PARAMETER_VALUE, "Invalid parameter value: password")
        if (findAccount(email) != null) return error(LOGIN_IDENTIFIER_EXISTS, "Login identifier exists")
        val account = Account(newUid(), email, password, "site")
        account.profile["email"] = email
        applyUpdate(account, params)?.let { return it }
        accounts += account
        if (requireEmailVerification) sendMail(account, MailKind.VERIFY_EMAIL)
        return gate(account, include(params))
    }

    @Synchronized
    fun login(email: String, password: String, params: Map<String, Any?>): Map<String, Any?> {
        val account = findAccount(email) ?: return error(INVALID_LOGIN_ID, "Invalid LoginID")
        val now = System.currentTimeMillis()
        if (account.lockedUntil > now) return error(ACCOUNT_TEMPORARILY_LOCKED_OUT, "Account temporarily locked out")
        if (account.password != password) {
            account.failedLogins++
            if (account.failedLogins >= MAX_FAILED_LOGINS) {
                account.failedLogins = 0
                account.lockedUntil = now + LOCKOUT_MILLIS
                return error(ACCOUNT_TEMPORARILY_LOCKED_OUT, "Account temporarily locked out")
            }
            return error(INVALID_LOGIN_ID, "Invalid LoginID")
        }
        account.failedLogins = 0
        return gate(account, include(params))
    }

    @Synchronized
    fun socialLogin(provider: String, params: Map<String, Any?>): Map<String, Any?> {
        // No sign-in screen opens. The identity set by setNextSocialIdentity is used once. If none
        // is set, the call answers OPERATION_CANCELED, as a closed provider screen would.
        val identity = socialIdentities.remove(provider) ?: return error(OPERATION_CANCELED, "Operation canceled")
        val key = "$provider:${identity.email.lowercase()}"
        var account = accounts.firstOrNull { key in it.identities }
        if (account == null) {
            val sameEmail = accounts.firstOrNull { it.email.equals(identity.email, ignoreCase = true) }
            if (sameEmail != null) {
                return error(LOGIN_IDENTIFIER_EXISTS, "Login identifier exists", mapOf("loginID" to identity.email))
            }
            account = Account(newUid(), identity.email, null, provider)
            account.identities += key
            account.verified = true
            account.profile["email"] = identity.email
            identity.firstName?.let { account.profile["firstName"] = it }
            identity.lastName?.let { account.profile["lastName"] = it }
            accounts += account
        }
        return gate(account, include(params))
    }

    @Synchronized
    fun logout() {
        sessionUid = null
    }

    @Synchronized
    fun getAccount(params: Map<String, Any?>): Map<String, Any?> {
        val account = sessionAccount() ?: return error(UNAUTHORIZED_USER, "Unauthorized user")
        return success(accountJson(account, include(params)))
    }

    @Synchronized
    fun setAccount(params: Map<String, Any?>): Map<String, Any?> {
        val account = sessionAccount() ?: return error(UNAUTHORIZED_USER, "Unauthorized user")
        val newPassword = params["newPassword"]
        if (newPassword != null) {
            if (account.password == null || params["password"] != account.password) {
                return error(INVALID_LOGIN_ID, "Invalid password")
            }
            if (newPassword !is String || newPassword.isBlank()) {
                return error(INVALID_PARAMETER_VALUE, "Invalid parameter value: newPassword")
            }
        }
        applyUpdate(account, params)?.let { return it }
        if (newPassword is String) account.password = newPassword
        touch(account)
        return success(accountJson(account, include(params)))
    }

    @Synchronized
    fun forgotPassword(email: String): Map<String, Any?> {
        val account = findAccount(email) ?: return error(NO_ACCOUNT_LINKED_TO_LOGIN, "No account linked to this login")
        sendMail(account, MailKind.RESET_PASSWORD)
        return success(emptyMap())
    }

    /** The generic API call: accounts.* methods by name. */
    @Synchronized
    fun send(api: String, params: Map<String, Any?>, apiKey: String?): Map<String, Any?> = when (api) {
        "accounts.setAccountInfo" -> setAccountInfo(params)
        "accounts.finalizeRegistration" -> finalizeRegistration(params)
        "accounts.resendVerificationCode" -> resendVerificationCode(params)
        "accounts.getJWT" -> getJwt(params, apiKey)
        "accounts.getSiteConsentDetails" -> siteConsentDetails()
        "accounts.getAccountInfo" -> getAccount(params)
        "accounts.logout" -> { logout(); success(emptyMap()) }
        else -> error(METHOD_NOT_AVAILABLE, "Method not available: $api")
    }

    private fun setAccountInfo(params: Map<String, Any?>): Map<String, Any?> {
        val account = byRegTokenOrSession(params) ?: return error(UNAUTHORIZED_USER, "Unauthorized user")
        applyUpdate(account, params)?.let { return it }
        touch(account)
        return success(emptyMap())
    }

    private fun finalizeRegistration(params: Map<String, Any?>): Map<String, Any?> {
        val token = params["regToken"] as? String ?: return error(MISSING_REQUIRED_PARAMETER, "Missing required parameter: regToken")
        val account = accounts.firstOrNull { it.regToken == token } ?: return error(INVALID_PARAMETER_VALUE, "Invalid parameter value: regToken")
        return gate(account, include(params))
    }

    private fun resendVerificationCode(params: Map<String, Any?>): Map<String, Any?> {
        val account = byRegTokenOrSession(params) ?: return error(INVALID_PARAMETER_VALUE, "Invalid parameter value: regToken")
        if (account.verified) return error(INVALID_PARAMETER_VALUE, "Account already verified")
        sendMail(account, MailKind.VERIFY_EMAIL)
        return success(emptyMap())
    }

    private fun getJwt(params: Map<String, Any?>, apiKey: String?): Map<String, Any?> {
        val account = sessionAccount() ?: return error(UNAUTHORIZED_USER, "Unauthorized user")
        val uid = params["UID"]
        if (uid != null && uid != account.uid) return error(UNAUTHORIZED_USER, "Unauthorized user")
        val now = System.currentTimeMillis() / 1000
        val expiration = (params["expiration"] as? Number)?.toLong() ?: 3600L
        // The Gigya server signs these tokens with RS256 and a site key that
        // accounts.getJWTPublicKey publishes. This stub signs with HS256 and a random per-process
        // secret, so code outside the process cannot verify the signature.
        val header = mapOf("alg" to "HS256", "typ" to "JWT")
        val payload = mapOf("sub" to account.uid, "email" to account.email, "apiKey" to apiKey, "iat" to now, "exp" to now + expiration)
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val unsigned = encoder.encodeToString(gson.toJson(header).toByteArray()) + "." +
            encoder.encodeToString(gson.toJson(payload).toByteArray())
        val signature = encoder.encodeToString(hmac("HmacSHA256", unsigned))
        return success(mapOf("id_token" to "$unsigned.$signature"))
    }

    private fun siteConsentDetails(): Map<String, Any?> {
        val details = LinkedHashMap<String, Any?>()
        for (consent in consents.values) {
            details[consent.id] = mapOf(
                "isActive" to consent.isActive,
                "isMandatory" to consent.isMandatory,
                "customData" to consent.customData.map { mapOf("key" to it.key, "value" to it.value) },
                "legalStatements" to consent.documentUrls.mapValues { mapOf("documentUrl" to it.value, "currentDocDate" to consent.docDate) },
            )
        }
        return success(mapOf("siteConsentDetails" to details))
    }

    // ---- helpers ----

    /** Ends a sign-in: pending registration while a mandatory consent is missing, pending verification while unverified, else signed in. */
    private fun gate(account: Account, include: Set<String>): Map<String, Any?> {
        if (missingConsents(account).isNotEmpty()) {
            account.registered = false
            return pending(ACCOUNT_PENDING_REGISTRATION, "Account Pending Registration", account)
        }
        account.registered = true
        if (!account.verified && requireEmailVerification) {
            return pending(ACCOUNT_PENDING_VERIFICATION, "Account Pending Verification", account)
        }
        account.regToken = null
        sessionUid = account.uid
        return success(accountJson(account, include))
    }

    private fun missingConsents(account: Account): List<String> =
        consents.values.filter { it.isMandatory && it.isActive && !isGranted(account, it.id) }.map { it.id }

    private fun isGranted(account: Account, consentId: String): Boolean {
        var node: Any? = account.preferences
        for (part in consentId.split('.')) node = (node as? Map<*, *>)?.get(part)
        return (node as? Map<*, *>)?.get("isConsentGranted") == true
    }

    private fun pending(code: Int, details: String, account: Account): Map<String, Any?> {
        val token = account.regToken ?: UUID.randomUUID().toString().replace("-", "").also { account.regToken = it }
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Gigya computes UIDSignature with the site's secret. Here the key is the random
        // per-process secret, so a check made with a real site secret fails.
        val signature = Base64.getEncoder().encodeToString(hmac("HmacSHA1", "${timestamp}_${account.uid}"))
        return error(
            code, details,
            mapOf("regToken" to token, "UID" to account.uid, "UIDSignature" to signature, "signatureTimestamp" to timestamp),
        )
    }

    /** Applies "profile", "data" and "preferences" (JSON strings or maps); returns an error answer for a malformed one. */
    private fun applyUpdate(account: Account, params: Map<String, Any?>): Map<String, Any?>? {
        for (section in listOf("profile", "data", "preferences")) {
            if (!params.containsKey(section)) continue
            val value = asObject(params[section]) ?: return error(INVALID_PARAMETER_VALUE, "Invalid parameter value: $section")
            when (section) {
                "profile" -> mergeProfile(account, value)
                "data" -> deepMerge(account.data, value)
                else -> deepMerge(account.preferences, value)
            }
        }
        return null
    }

    private fun mergeProfile(account: Account, values: Map<String, Any?>) {
        for ((key, value) in values) {
            when {
                key == "email" -> Unit // the login e-mail is not changed through the profile
                value == null -> account.profile.remove(key)
                key == "phones" && value is Map<*, *> -> account.profile[key] = listOf(value)
                else -> account.profile[key] = value
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deepMerge(target: MutableMap<String, Any?>, values: Map<String, Any?>) {
        for ((key, value) in values) {
            val existing = target[key]
            if (value is Map<*, *> && existing is MutableMap<*, *>) {
                deepMerge(existing as MutableMap<String, Any?>, value as Map<String, Any?>)
            } else if (value is Map<*, *>) {
                target[key] = LinkedHashMap<String, Any?>().also { deepMerge(it, value as Map<String, Any?>) }
            } else {
                target[key] = value
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun asObject(value: Any?): Map<String, Any?>? = when (value) {
        is Map<*, *> -> value as Map<String, Any?>
        is String -> runCatching { gson.fromJson<Map<String, Any?>>(value, mapType) }.getOrNull()
        else -> null
    }

    private fun include(params: Map<String, Any?>): Set<String> =
        (params["include"] as? String)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
            ?: setOf("profile", "data")

    private fun accountJson(account: Account, include: Set<String>): Map<String, Any?> {
        val json = LinkedHashMap<String, Any?>()
        json["UID"] = account.uid
        json["loginProvider"] = account.loginProvider
        json["isVerified"] = account.verified
        json["isRegistered"] = account.registered
        json["created"] = account.created
        json["lastUpdated"] = account.lastUpdated
        if ("profile" in include) json["profile"] = LinkedHashMap(account.profile)
        if ("data" in include) json["data"] = LinkedHashMap(account.data)
        if ("preferences" in include) json["preferences"] = LinkedHashMap(account.preferences)
        return json
    }

    private fun byRegTokenOrSession(params: Map<String, Any?>): Account? {
        val token = params["regToken"] as? String
        return if (token != null) accounts.firstOrNull { it.regToken == token } else sessionAccount()
    }

    private fun sessionAccount(): Account? = sessionUid?.let { uid -> accounts.firstOrNull { it.uid == uid } }

    private fun sendMail(account: Account, kind: MailKind) {
        // Nothing is mailed. The token is only added to the outbox, where a test can read it and
        // pass it to verifyEmail or resetPassword.
        sentMails += Mail(account.email, kind, UUID.randomUUID().toString())
    }

    private fun touch(account: Account) {
        account.lastUpdated = System.currentTimeMillis()
    }

    private fun newUid(): String = UUID.randomUUID().toString().replace("-", "")

    private fun hmac(algorithm: String, text: String): ByteArray =
        Mac.getInstance(algorithm).apply { init(SecretKeySpec(secret, algorithm)) }.doFinal(text.toByteArray())

    private fun success(body: Map<String, Any?>): Map<String, Any?> =
        LinkedHashMap<String, Any?>().apply {
            put("errorCode", OK); put("statusCode", 200); put("callId", newUid()); putAll(body)
        }

    private fun error(code: Int, details: String, extra: Map<String, Any?> = emptyMap()): Map<String, Any?> =
        LinkedHashMap<String, Any?>().apply {
            put("errorCode", code); put("errorDetails", details); put("statusCode", code / 1000); put("callId", newUid()); putAll(extra)
        }
}
