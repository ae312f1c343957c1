// Stand-in for the 1plusX audience SDK's consent manager type.
package consent

interface ConsentManager {
    fun isConsentGranted(): Boolean
}
