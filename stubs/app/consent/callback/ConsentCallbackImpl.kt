// Stand-in for the 1plusX audience SDK's custom properties provider: keeps the last consent values.
package app.consent.callback

class ConsentCallbackImpl : ConsentCallback {
    var consentData: Map<String, Any>? = null

    override fun onConsentLoaded(consentData: Map<String, Any>) { this.consentData = consentData }
}
