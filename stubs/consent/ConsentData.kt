// Stand-in for the 1plusX audience SDK's consent and settings storage (one object for the SDK's
// ConsentData names): the app's default shared preferences, where TCF consent keys live.
package consent

import android.content.Context
import android.content.SharedPreferences

object ConsentData {
    private var prefs: SharedPreferences? = null
    private var consent = false

    fun initialize(context: Context) {
        prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun isReady(): Boolean = prefs != null
    fun setConsent(granted: Boolean) { consent = granted }
    fun isConsentGiven(): Boolean = consent
    fun hasKey(key: String): Boolean = prefs?.contains(key) == true
    fun gdprApplies(): Int = prefs?.getInt("IABTCF_gdprApplies", 0) ?: 0
    fun tcString(): String? = prefs?.getString("IABTCF_TCString", null)
    fun readConfigCache(): String? = prefs?.getString("ope_config", null)
    fun writeConfigCache(json: String) { prefs?.edit()?.putString("ope_config", json)?.apply() }
    fun getLoginId(): String? = prefs?.getString("ope_loginId", null)
    fun setLoginId(id: String?) { prefs?.edit()?.putString("ope_loginId", id)?.apply() }
    fun remove(key: String) { prefs?.edit()?.remove(key)?.apply() }
}
