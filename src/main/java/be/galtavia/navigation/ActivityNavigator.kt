/*
 * Turns navigation callbacks into activity launches from the one held Activity: most methods build
 * an intent, either through a target screen's createIntent or through NavigationCommands, and
 * start it right away. Free-form links go through onDeepLink. A URI matching HOME_URI returns to
 * the main-screen route. A URI matching a VideoApp launchUri uses findAppIntent. Any other URI
 * falls back to buildExternalIntent, which picks a package from the PackageManager query. Links
 * that leave the news package are logged to TrackerClient before starting. observeState and
 * registerMenuProvider tie consent display and Up-button handling to a caller's lifecycle.
 */
package be.galtavia.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import be.galtavia.articledetail.ArticleDetailActivity
import be.galtavia.defaultwebview.ui.DefaultWebViewActivity
import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity
import be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchActivity
import be.galtavia.liveupdate.ElectionLiveUpdatesActivity
import be.galtavia.newsfeed.NewsFeedActivity
import be.galtavia.radio.RadioPlayerActivity
import be.galtavia.radio.SimpleChannel
import be.galtavia.useraccount.UserAccountRepository
import be.galtavia.usersettings.ui.UserSettingsActivity
import app.consent2.PreferencesNavigator
import app.deeplink.NavigationCommands
import kotlinx.coroutines.launch
import app.ui2.isSameLocation
import radio.AudioPlayerFactory
import app.di2.StringIds
import tracker.TrackerClient
import java.net.URL

class ActivityNavigator(
    private val activity: Activity,
    private val navigator: NavigationCommands,
    private val consentManager: PreferencesNavigator,
    private val userAccountRepository: UserAccountRepository,
    private val radioPlayerController: AudioPlayerFactory,
    private val analytics: TrackerClient
) : Navigator {

    companion object {
        /**
         * onDeepLink compares links against this, so the home page is routed back to the main
         * screen instead of to a browser.
         */
        private val HOME_URI = Uri.parse("https://www.broadcaster.example")

        private val TV_GUIDE_URI = Uri.parse("https://www.broadcaster.example/tv/guide-tv")

        /**
         * Sent as EXTRA_REFERRER only when buildExternalIntent pins a link to the hard-coded news
         * package.
         */
        private val ANDROID_APP_URI = Uri.parse("android-app://org.example.news")
    }

    // Web links that point to video content.
    fun Uri.isWebVideoUri(): Boolean {
        // Non-web schemes, including a null scheme, are never treated as video links.
        if (scheme != "http" && scheme != "https") {
            return false
        }
        // On the main host only the first path segment counts: /video/123 and /player/x match, but
        // /news/video does not. Any path on the video host matches, and a null host falls through
        // to false.
        return when (host) {
            "www.broadcaster.example" -> {
                val firstPathSegment = pathSegments.firstOrNull()
                firstPathSegment == "video" || firstPathSegment == "player"
            }
            "video.broadcaster.example" -> true
            else -> false
        }
    }

    /**
     * Opens NavigationActivity on a dossier by slug; onPageSelected does the same by numeric id.
     */
    override fun onStateChanged(slug: String, isPrimary: Boolean) =
        activity.startActivity(NavigationActivity.createIntent(activity, NavigationParams.FromDossierSlug(slug, isPrimary)))

    override fun onPageSelected(id: Long, isPrimary: Boolean) =
        activity.startActivity(NavigationActivity.createIntent(activity, NavigationParams.FromDossierId(id, isPrimary)))

    override fun onPageId(id: Long) {
        activity.startActivity(NavigationActivity.createIntent(activity, NavigationParams.FromTagId(id)))
    }

    override fun onBack() {
        // latestIsLoggedIn.value is read once, at call time, and passed along with the base
        // context.
        activity.startActivity(UserSettingsActivity.createIntent(
            activity.baseContext,
            userAccountRepository.latestIsLoggedIn.value))
    }

    override fun onClose() = navigator.navigateToArchive(activity)

    /**
     * Going through onDeepLink means the TV guide URL gets the same app, video and external
     * routing as any other link.
     */
    override fun onLoad() = onDeepLink(TV_GUIDE_URI)

    override fun onOpen() = activity.startActivity(NavigationActivity.createIntent(activity, NavigationParams.ToPersonnalizedPage))

    /**
     * The fixed help-article URL is routed through onTitle and then onDeepLink, like any link
     * string.
     */
    override fun onRefresh() = onTitle("https://support.broadcaster.example/hc/fr-fr/articles/15711288520593-Impossible-de-me-connecter-ou-de-m-inscrire")

    override fun onRetry() {
        val intent = Intent(activity, ElectionLiveUpdatesActivity::class.java)
        activity.startActivity(intent)
    }

    override fun onDismiss() {
        val intent = Intent(activity, ZipCodeElectionsSearchActivity::class.java)
        activity.startActivity(intent)
    }

    override fun onArticleId(id: Long) = activity.startActivity(ArticleDetailActivity.createIntent(activity, id))

    override fun onTitle(link: String) {
        onDeepLink(Uri.parse(link))
    }

    override fun onUrl(url: URL) {
        activity.startActivity(DefaultWebViewActivity.createIntent(activity, url))
    }

    override fun onShare(url: URL) {
        activity.startActivity(DefaultWebViewWithTopBarActivity.createIntent(activity, url))
    }

    override fun onSyncTime(id: Long?) {
        activity.startActivity(NewsFeedActivity.createIntent(activity, id))
    }

    override fun onDeepLink(uri: Uri) {
        when {
            uri.isSameLocation(HOME_URI) -> {
                navigator.navigateToMandatoryFields(activity)
            }
            else -> {
                // findAppIntent wins only when a VideoApp launchUri matches and its package yields
                // a launch intent. Otherwise the ACTION_VIEW intent from buildExternalIntent is
                // used.
                val intent = findAppIntent(uri) ?: buildExternalIntent(uri)
                // An unpinned intent has a null package and is therefore logged too. Only links
                // pinned to the news package skip tracking.
                if (intent.`package` != "org.example.news") {
                    analytics.logEvent("general_open_external_link", mutableMapOf("url" to uri.toString()))
                }
                // startActivity throws ActivityNotFoundException when nothing resolves the intent.
                // Catching it leaves the user on the current screen for a dead link.
                try {
                    activity.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    // No app can handle the link
                }
            }
        }
    }

    override fun observeState(lifecycleOwner: LifecycleOwner) {
        // whenStarted runs the block once the owner reaches STARTED and suspends it below that
        // state. The cast requires the held activity to be a FragmentActivity, or it throws
        // ClassCastException.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.whenStarted {
                consentManager.showPreferences(activity as FragmentActivity, null)
            }
        }
    }

    fun openMiniRadioPlayer(channel: SimpleChannel) {
        val intent = RadioPlayerActivity.createIntent(activity, channel)
        activity.startActivity(intent)
    }

    override fun setToolbar(toolbar: Toolbar) {
        // The navigation icon's label and its click both lead to the main-screen route of
        // NavigationCommands.
        toolbar.setNavigationContentDescription(StringIds.navigate_home)
        toolbar.setNavigationOnClickListener { navigator.navigateToMandatoryFields(activity) }
    }

    fun doNothing() {
        // Do nothing
    }

    fun registerMenuProvider(menuHost: MenuHost, lifecycleOwner: LifecycleOwner) {
        // The provider is removed when lifecycleOwner is destroyed. It adds no items and claims
        // only the Up click, returning false for other items so other handlers still receive them.
        menuHost.addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean =
                if (item.itemId == android.R.id.home) {
                    navigator.navigateToMandatoryFields(activity)
                    true
                } else {
                    false
                }
        }, lifecycleOwner)
    }

    /**
     * Build an external intent for an URI.
     *
     * Ideally android would route automatically to the correct application, but since web videos may open in several apps
     * (including this one) and we want to have a specific app to open, we need to check ourselves (hence the 2 steps).
     */
    private fun buildExternalIntent(uri: Uri): Intent {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // With flags 0 this lists every activity that can view the URI; that list drives both
        // branches below.
        val activities = activity.packageManager.queryIntentActivities(intent, /* flags */0)
        if (uri.isWebVideoUri()) {
            // Try to resolve to intent to a video app.
            var videoApp: String? = null
            // Example: with activities [other player, news app, preferred app], the loop records
            // the other player, skips the news app, then overwrites it with the preferred app and
            // stops. Without the preferred app, the first other package stays.
            for (pageItem in activities) {
                val packageName = pageItem.activityInfo.packageName
                when (packageName) {
                    Navigator.VideoApp.AUVIO.packageName -> {
                        // Always prefer this app when it is installed
                        videoApp = Navigator.VideoApp.AUVIO.packageName
                        break
                    }
                    "org.example.news" -> {
                        // Ignore
                    }
                    else -> {
                        if (videoApp == null) {
                            // valid external app
                            videoApp = packageName
                        }
                    }
                }
            }
            // With no candidate the intent stays unpinned, and the system's default handler or
            // chooser decides.
            if (videoApp != null) {
                intent.`package` = videoApp
            }
        } else {
            // Other links open in this app when it can handle them
            if (activities.any { it.activityInfo.packageName == "org.example.news" }) {
                intent.`package` = "org.example.news"
                intent.putExtra(Intent.EXTRA_REFERRER, ANDROID_APP_URI)
            }
        }
        return intent
    }

    private fun findAppIntent(uri: Uri): Intent? {
        // The first VideoApp whose launchUri is at the same location as the URI is used.
        val externalApp = Navigator.VideoApp.values().find { it.launchUri.isSameLocation(uri) }
        // Returns null when no VideoApp matches or when getLaunchIntentForPackage finds no
        // launchable activity for the package, which sends onDeepLink to its fallback.
        return externalApp?.let {
            activity.packageManager.getLaunchIntentForPackage(it.packageName)
        }
    }
}
