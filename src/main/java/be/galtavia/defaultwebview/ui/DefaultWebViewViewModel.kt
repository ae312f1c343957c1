/*
 * Builds the address the web view should show and publishes it as LiveData. Each event from the
 * cookie service, and each direct call to consentUrl, rebuilds the address from a uri, adds a
 * fixed query parameter and the preferences title, and replaces the published value.
 */
package be.galtavia.defaultwebview.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent2.PreferencesNavigator
import app.ui2.CookieService
import app.ui2.appendQuery
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import timber.log.Timber

class DefaultWebViewViewModel @AssistedInject constructor(
    private val cookieService: CookieService,
    private val consentManager: PreferencesNavigator,
    @Assisted private val webViewUri: Uri
) : ViewModel() {

    private val webViewUrl: MutableLiveData<String> = MutableLiveData()

    init {
        viewModelScope.launch {
            // Collection lasts until the view model is cleared. Each event rebuilds from the
            // constructor uri, so it replaces any address set earlier by a consentUrl call with
            // another uri.
            cookieService.events.collect { consentUrl(webViewUri) }
        }
    }

    suspend fun consentUrl(rawUri: Uri) {
        // A null title becomes an empty string rather than skipping appendQuery.
        val topicTile = consentManager.getPreferencesTitle() ?: ""
        val uri =
            rawUri.buildUpon().appendQueryParameter("didomiConfig.notice.enable", "false").build()
        webViewUrl.value = uri.appendQuery(topicTile).toString()
    }

    fun getWebViewUrl(): LiveData<String> {
        // Logs null until the first event or consentUrl call has set a value.
        Timber.d("DefaultWebViewViewModel WebView url: ${webViewUrl.value}")
        return webViewUrl
    }

    @AssistedFactory
    interface Factory {
        fun create(webViewUri: Uri): DefaultWebViewViewModel
    }
}
