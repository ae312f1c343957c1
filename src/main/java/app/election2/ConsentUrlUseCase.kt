/*
 * Turns a given Uri into a URL string by setting a notice-enable query parameter to false and then
 * appending the preferences title.
 */
package app.election2

import android.net.Uri
import app.consent2.PreferencesNavigator
import app.ui2.appendQuery

class ConsentUrlUseCase(
    private val consentManager: PreferencesNavigator,
) {

    suspend operator fun invoke(uri: Uri): String {
        // A null title becomes an empty string before it is appended.
        val title = consentManager.getPreferencesTitle().orEmpty()
        val configUri = uri.buildUpon().appendQueryParameter("didomiConfig.notice.enable", "false").build()
        return configUri.appendQuery(title).toString()
    }
}
