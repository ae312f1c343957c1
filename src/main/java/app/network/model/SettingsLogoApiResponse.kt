/*
 * Gson-mapped pair of optional light and dark logo strings.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class SettingsLogoApiResponse(
  @SerializedName("light")
  val light: String?,
  @SerializedName("dark")
  val dark: String?,
)
