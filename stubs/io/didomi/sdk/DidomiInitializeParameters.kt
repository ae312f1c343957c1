// Stand-in for the Didomi consent SDK: the settings given to Didomi.initialize.
package io.didomi.sdk

data class DidomiInitializeParameters(
    val apiKey: String,
    val noticeId: String? = null,
    val languageCode: String? = null,
)
