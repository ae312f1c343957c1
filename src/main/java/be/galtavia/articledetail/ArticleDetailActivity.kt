/*
 * Hosts the article detail screen: it installs the toolbar as a title-less action bar and, on
 * first creation only, adds an ArticleDetailFragment to the content container for one article id.
 * When the screen was launched externally, it runs a status check and then shows the consent
 * notice once the activity is started. The menu offers a text-size option that opens a dialog
 * fragment, looked up by tag so that only one copy is added.
 */
package be.galtavia.articledetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.articledetail.di.ArticleDetailDialogFragment
import app.articledetail.di.HiltArticleDetailActivity
import config.ErrorSource
import app.consent2.PreferencesNavigator
import app.deeplink.DeepLinkParser
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.di2.LayoutIds
import app.di2.MenuIds
import app.di2.ViewIds
import app.ui2.isExternalLaunch

class ArticleDetailActivity :
    HiltArticleDetailActivity(LayoutIds.article_detail_activity) {

    companion object {

        private const val EXTRA_ARTICLE_ID = "article_id"

        private const val TEXT_DIALOG_TAG = "text_size_selection"

        /**
         * The id travels as a Long extra; onCreate treats -1L as absent, so passing -1 falls back
         * to the deep link.
         */
        fun createIntent(context: Context, articleId: Long): Intent =
            Intent(context, ArticleDetailActivity::class.java).putExtra(
                EXTRA_ARTICLE_ID,
                articleId
            )
    }

    @Inject
    lateinit var deepLinksParser: DeepLinkParser
    @Inject
    lateinit var updateManager: ErrorSource
    @Inject
    lateinit var consentManager: PreferencesNavigator

    private fun showTextSizeDialog() {
        val fragmentManager = supportFragmentManager
        // The tag lookup keeps repeated taps, or a dialog restored after recreation, from stacking
        // a second copy.
        if (fragmentManager.findFragmentByTag(TEXT_DIALOG_TAG) == null) {
            fragmentManager.beginTransaction().add(ArticleDetailDialogFragment::class.java, null, TEXT_DIALOG_TAG)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar) as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            // Without an id extra, the article id is read from the deep link, if any.
            supportFragmentManager.beginTransaction()
                .add(ViewIds.content, ArticleDetailFragment.newInstance(intent.getLongExtra(EXTRA_ARTICLE_ID, -1L).takeIf { it != -1L } ?: run {
                    // With no data URI, or a null parse result, the fragment receives -1L.
                    intent.data?.let { deepLinksParser.parseArticleId(it) } ?: -1L
                }))
                .commit()
        }
        if (isExternalLaunch()) {
            lifecycleScope.launch {
                updateManager.checkStatus()
                // whenStarted suspends until the lifecycle reaches STARTED, so the notice appears
                // only after checkStatus finishes and the screen is visible.
                whenStarted {
                    consentManager.showNotice(this@ArticleDetailActivity)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(MenuIds.article_detail_primary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == ViewIds.change_text_size) {
            showTextSizeDialog()
            true
        } else super.onOptionsItemSelected(item)
    }
}
