package be.galtavia.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.channel.PageUrl
import app.consent2.PreferencesNavigator
import app.coroutines.launchCoroutine
import app.deeplink.HiltActivityBase
import app.theme.IdRes
import app.theme.LayoutRes
import app.ui2.isExternalLaunch
import config.ErrorSource
import javax.inject.Inject

/**
 * Opens a navigation screen from the intent extras or from a deep link.
 */
class NavigationActivity : HiltActivityBase(LayoutRes.default_activity) {

    @Inject
    lateinit var updateManager: ErrorSource

    @Inject
    lateinit var consentManager: PreferencesNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment, so it is only added on first
        // creation.
        if (savedInstanceState == null) {
            // When no params can be parsed, the activity finishes without adding a fragment.
            parseNavigationParams()?.let {
                supportFragmentManager.beginTransaction()
                    .add(IdRes.content, NavigationFragment.newInstance(it))
                    .commit()
            } ?: finish()
        }

        // Skipped when finish() was called above, and unless the launch was external.
        if (!isFinishing && isExternalLaunch()) {
            lifecycleScope.launchCoroutine {
                updateManager.checkStatus()
                this@NavigationActivity.whenStarted {
                    consentManager.showNotice(this@NavigationActivity)
                }
            }
        }
    }

    /**
     * Intent extras take priority; the deep link URI is parsed only when no params extra is
     * present.
     */
    fun parseNavigationParams(): NavigationParams? = intent.extras?.getParcelable<NavigationParams>(EXTRA_PARAMS)
        ?: intent.data?.let { uri ->
            val segments = uri.pathSegments ?: return null
            when (segments.size) {
                // A single segment is looked up in PageUrl.getByPath(); an unknown key yields null.
                1 -> {
                    val key = segments[0]
                    PageUrl.getByPath()[key]
                        ?.let { NavigationParams.FromPageId(it.pageId) }
                }
                // For example, "mot-cle/foo" gives FromTagSlug("foo"). Only "archive" sets
                // archiveOnly to true. On the "emission" and "dossier" branch, key is never
                // "archive", so it is false there.
                2 -> {
                    val key = segments[0]
                    when (key) {
                        "emission",
                        "dossier", -> NavigationParams.FromDossierSlug(
                            dossierSlug = segments[1],
                            archiveOnly = key == "archive"
                        )
                        "archive" -> NavigationParams.FromDossierSlug(segments[1], true)
                        "mot-cle" -> NavigationParams.FromTagSlug(segments[1])
                        else -> null
                    }
                }
                else -> null
            }
        }

    companion object {

        /** Navigational parameters as a [NavigationParams]. */
        private const val EXTRA_PARAMS = "extra_params"

        /**
         * Create intent to launch this screen.
         */
        fun createIntent(context: Context, params: NavigationParams): Intent {
            // The params go in as a Parcelable extra, which parseNavigationParams reads back with
            // the same key.
            return Intent(context, NavigationActivity::class.java)
                .putExtra(EXTRA_PARAMS, params)
        }
    }
}
