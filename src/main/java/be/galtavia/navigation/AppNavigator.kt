/*
 * Implements NavigationCommands by building intents for the app's screens and starting them from
 * an Activity, or from a Fragment's host activity. Most methods funnel through launchIntent, which
 * starts the intent and then logs the target class and the source object; launchArticle layers the
 * article screen on top of it. Fragment variants call requireActivity and requireContext, so they
 * must run while the fragment is attached. The class holds no state, and sharing goes through a
 * system chooser.
 */
package be.galtavia.navigation

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import be.galtavia.MainActivity
import be.galtavia.articledetail.ArticleDetailActivity
import be.galtavia.login.LoginWizardActivity
import be.galtavia.newsletters.ui.NewslettersActivity
import be.galtavia.onboarding.OnboardingActivity
import be.galtavia.radio.SimpleChannel
import be.galtavia.settings.ui.SettingsActivity
import app.deeplink.NavigationCommands
import app.election3.ElectionNotificationFragment
import kotlinx.coroutines.launch
import radio.AudioPlayerFactory
import app.di2.StringIds
import settings.ui.SettingsSection
import timber.log.Timber

class AppNavigator : NavigationCommands {

    override fun openLoginFromFragment(fragment: Fragment) {
        // The fragment is passed only as the logged source, while its host activity does the
        // launch.
        launchIntent(fragment.requireActivity(), LoginWizardActivity.createIntent(fragment.requireContext()), fragment)
    }

    override fun finishActivity(activity: Activity) {
        activity.startActivity(NavigationActivity.createIntent(activity, NavigationParams.ToPersonnalizedPage))
    }

    override fun navigateToPage(activity: Activity, slug: String) {
        // Slugs opened from here always have isPrimary set to false.
        launchIntent(activity, NavigationActivity.createIntent(activity, NavigationParams.FromDossierSlug(slug, false)), activity)
    }

    override fun navigateToArchive(activity: Activity) {
        launchIntent(activity, LoginWizardActivity.createIntent(activity), activity)
    }

    override fun navigateBackFromFragment(fragment: Fragment) {
        // Shows the election notification dialog under the tag "dialog" on the parent fragment
        // manager; no activity is started.
        ElectionNotificationFragment().show(fragment.parentFragmentManager, "dialog")
    }

    override fun navigateToSearch(fragment: Fragment) {
        launchIntent(
            fragment.requireActivity(),
            SettingsActivity.createIntent(
                fragment.requireContext(),
                SettingsSection.NOTIFICATION_SECTION
            ),
            fragment)
    }

    /**
     * Both pending intents come from MainActivity, so a tap on them enters through the main
     * screen.
     */
    override fun createHomePendingIntent(context: Context): PendingIntent =
        MainActivity.createPendingIntent(context)

    override fun createArticlePendingIntent(context: Context, id: Long): PendingIntent =
        MainActivity.createArticlePendingIntent(context, id)

    override fun navigateToArticle(activity: Activity, id: Long) {
        launchArticle(activity, id, activity)
    }

    override fun navigateToNewsletters(fragment: Fragment, s: String?) {
        launchIntent(fragment.requireActivity(), NewslettersActivity.createIntent(fragment.requireContext(), s), fragment)
    }

    override fun navigateToSettings(fragment: Fragment) {
        launchIntent(
            fragment.requireActivity(),
            SettingsActivity.createIntent(
                fragment.requireContext(),
                SettingsSection.APPEARANCE_SECTION
            ),
            fragment)
    }

    override fun navigateToArticleFragment(fragment: Fragment, id: Long) {
        launchArticle(fragment.requireActivity(), id, fragment)
    }

    override fun navigateToWebview(activity: Activity) {
        launchIntent(activity, OnboardingActivity.createIntent(activity), activity)
    }

    override fun navigateToProfile(fragment: Fragment) {
        launchIntent(
            fragment.requireActivity(),
            SettingsActivity.createIntent(
                fragment.requireContext(),
                SettingsSection.NO_SECTION
            ),
            fragment)
    }

    override fun navigateToFeature(activity: Activity, id: Long) {
        launchIntent(activity, NavigationActivity.createIntent(activity, NavigationParams.FromPageId(id)), activity)
    }

    override fun navigateToMandatoryFields(activity: Activity) {
        // Finishing after starting MainActivity removes the calling screen from the task, so Back
        // does not return to it.
        launchIntent(activity, MainActivity.createIntent(activity), activity)
        activity.finish()
    }

    override fun navigateToWebviewWithTitle(activity: Activity, url: String, title: String?) {
        // With title "Foo" and url u, the shared text is "Foo\n\nu"; a null or empty title shares
        // the bare URL.
        val shareContent = if (title.isNullOrEmpty()) url else "$title" + "\n\n$url"
        // createChooserIntent wraps the text/plain send intent in a chooser, so the user picks the
        // target each time.
        val shareIntent = ShareCompat.IntentBuilder(activity)
            .setType("text/plain")
            .setText(shareContent)
            .setChooserTitle(StringIds.article_detail_share)
            .createChooserIntent()
        // A missing share target is logged as an error rather than thrown, and the info log is
        // written only after a successful start.
        try {
            activity.startActivity(shareIntent)
            Timber.i("shareUrl, url=$url")
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception, "Unable to share URL. url=$url, title=$title")
        }
    }

    fun launchIntent(startingActivity: Activity, intent: Intent, source: Any) {
        // startActivity runs before logging, so a failing launch throws before anything is logged.
        // className is null when the intent has no explicit component.
        startingActivity.startActivity(intent)
        Timber.i("Navigate to ${intent.component?.className} from ${source.javaClass}")
    }

    fun launchArticle(startingActivity: Activity, id: Long, source: Any) =
        launchIntent(startingActivity, ArticleDetailActivity.createIntent(startingActivity, id), source)

    fun openMiniRadioPlayer(audioPlayerFactory: AudioPlayerFactory, lifecycleOwner: LifecycleOwner, selectedChannel: SimpleChannel) {
        // startSession runs in the owner's lifecycleScope and is cancelled if the owner is
        // destroyed first; no screen is opened here.
        lifecycleOwner.lifecycleScope.launch{
            audioPlayerFactory.startSession(selectedChannel)
        }
    }
}
