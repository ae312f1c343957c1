/*
 * Holds optional logo URLs for the dark and light themes; getUrl picks one by theme and may return
 * null.
 */
package be.galtavia.client.entity.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logo(
        @Json(name = "dark") val darkUrl: String? = null,
        @Json(name = "light") val lightUrl: String? = null
) {
    fun getUrl(isLightTheme: Boolean) = if (isLightTheme) lightUrl else darkUrl
}
