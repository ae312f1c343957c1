// Stand-in for the Gigya (SAP CDC) Android SDK: the account model that account answers parse into.
package com.gigya.android.sdk.account.models

import com.google.gson.annotations.SerializedName

/**
 * Base of the app's account class. Filled by Gson from the account JSON (keys as sent by the
 * stand-in store: UID, loginProvider, profile, ...); subclasses add their own sections.
 */
open class GigyaAccount {
    @SerializedName("UID")
    val uid: String? = null
    val loginProvider: String? = null
    val profile: Profile? = null

    override fun toString(): String = "GigyaAccount(uid=$uid, loginProvider=$loginProvider)"
}

class Profile {
    val email: String? = null
    val firstName: String? = null
    val lastName: String? = null
    val address: String? = null
    val city: String? = null
    val zip: String? = null
    val country: String? = null
    val phones: List<Phone>? = null
    val birthDay: Int? = null
    val birthMonth: Int? = null
    val birthYear: Int? = null
    val gender: String? = null
    val photoURL: String? = null
    val thumbnailURL: String? = null
}

class Phone {
    val number: String? = null
}
