// Stand-in for the Gigya (SAP CDC) Android SDK: account caching settings.
package com.gigya.android.sdk.account

/** cacheTime: minutes during which getAccount may answer from the last fetched account (0 = no cache). */
class GigyaAccountConfig {
    var cacheTime: Int = 0
}
