// Stand-in for the 1plusX audience SDK's remote configuration (the fields its callers read).
package config

/**
 * Every field is optional and null when not passed.
 */
open class RemoteConfig(
    val welcomeText: String? = null,
    val featureFlags: Map<String, Boolean>? = null,
    val title: String? = null,
    val buttonText: String? = null,
    val isPremium: Boolean? = null,
    val subtitle: String? = null,
    val isDebug: Boolean? = null,
    val footer: String? = null,
    val isEnabled: Boolean? = null,
    val description: String? = null,
    val sdkEnabled: Boolean? = null,
    val sessionEnabled: Boolean? = null,
    val encryptionFlags: Map<String, Boolean>? = null,
    val idSpace: String? = null,
    val isFpidEnabled: Boolean? = null,
    val fpidIdSpace: String? = null,
)
