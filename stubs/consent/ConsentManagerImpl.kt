// Stand-in for the 1plusX audience SDK's consent manager: consent is what the SDK was last told.
package consent

import app.remoteconfig.RemoteConfigProvider

class ConsentManagerImpl(private val remoteConfigProvider: RemoteConfigProvider) : ConsentManager {
    override fun isConsentGranted(): Boolean = ConsentData.isConsentGiven()
}
