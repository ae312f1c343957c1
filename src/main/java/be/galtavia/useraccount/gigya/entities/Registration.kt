/*
 * Holds the four string fields of a registration result, each mapped by Gson under its own
 * property name.
 */
package be.galtavia.useraccount.gigya.entities

import com.google.gson.annotations.SerializedName as JsonKey

internal data class Registration(
    @JsonKey("UID")
    val UID: String,
    @JsonKey("UIDSignature")
    val UIDSignature: String,
    @JsonKey("signatureTimestamp")
    val signatureTimestamp: String,
    @JsonKey("regToken")
    val regToken: String,
)
