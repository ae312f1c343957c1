/*
 * Hosts the news feed screen in one fragment container. On a first creation the starting dossier
 * comes from the intent: a numeric id extra wins, then the second path segment of a deep link,
 * else none. When launched from outside the app, it also runs a status check and then shows the
 * consent notice once the activity is started. createIntent builds the intent carrying the id
 * extra that is read back here.
 */
package be.galtavia.newsfeed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.consent2.PreferencesNavigator
import app.theme.IdRes
import app.theme.LayoutRes
import app.ui2.isExternalLaunch
import config.ErrorSource
import kotlinx.coroutines.launch

class NewsFeedActivity : InjectableActivity(LayoutRes.default_activity) {

    lateinit var updateManager: ErrorSource
    lateinit var consentManager: PreferencesNavigator

    fun createFragment(intent: Intent): Fragment {
        // -1 marks an absent extra, so a real dossier id of -1 cannot be passed this way.
        val initialDossierId = intent.getLongExtra("initial_dossier_id", -1)
        if (initialDossierId != -1L) {
            return NewsFeedFragment.newInstance(NewsFeedFragment.InitialDossierId(initialDossierId))
        }

        // The dossier slug is the second segment of the deep link path
        val slug = intent.data?.pathSegments?.getOrNull(1)
        return when {
            slug != null -> NewsFeedFragment.newInstance(NewsFeedFragment.InitialDossierSlug(slug))

            else -> NewsFeedFragment.newInstance()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restore the fragment manager re-adds the existing fragment, so adding here again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(IdRes.content, createFragment(intent))
            }
        }

        if (isExternalLaunch()) {
            lifecycleScope.launch {
                updateManager.checkStatus()
                // Runs only after checkStatus returns, and suspends until the activity is at least
                // started, so the notice is not shown while it is hidden.
                this@NewsFeedActivity.whenStarted {
                    consentManager.showNotice(this@NewsFeedActivity)
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context, initialDossierId: Long?): Intent {
            return Intent(context, NewsFeedActivity::class.java).apply {
                // A null id leaves the extra unset, which createFragment reads as -1.
                initialDossierId?.let {
                    putExtra("initial_dossier_id", initialDossierId)
                }
            }
        }
    }
}
