/*
 * Extends GigyaAccount with raw data and preferences maps. The getters read Belgian status from
 * data and fall back to false or -1 when the entry is missing or of another type.
 */
package be.galtavia.useraccount.gigya.entities

import androidx.annotation.Keep

import com.gigya.android.sdk.account.models.GigyaAccount

@Keep
data class UserAccountGigyaResponse(
    val data: Map<String, Any?>? = null,
    val preferences: Map<String, Any?>? = null
): GigyaAccount(){
    val isBelgian get() = data?.get("belgian") as? Boolean ?: false
    val belgianVerifiedTimestamp get() = data?.get("belgianVerifiedTimestamp") as? Long ?: -1L
}
