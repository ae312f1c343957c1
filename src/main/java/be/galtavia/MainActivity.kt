/*
 * Hosts the app's Compose navigation graph and sends incoming links to the right content. onCreate
 * first starts a coroutine that waits until the activity is started, sends users who have not
 * finished onboarding to the webview, and shows the consent notice on external launches. It then
 * builds the NavHost with home, nested page, archive, article, webview and feature routes, plus a
 * mandatory-fields dialog. Links in the launch intent are read in a LaunchedEffect, while links
 * delivered to a running instance arrive through onNewIntent. The companion builds pending
 * intents, one of which places home beneath an article on the back stack.
 */
package be.galtavia

import android.app.ActivityOptions
import android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import app.consent2.PreferencesNavigator
import app.coroutines.launchCoroutine
import app.deeplink.DeepLinkParser
import app.deeplink.NavRoute
import app.deeplink.NavigationCommands
import app.deeplink.mandatoryFieldDialog
import app.di2.InjectedActivity
import app.home.HomeViewModel
import app.icons.AppTheme
import app.link.Link
import app.settings.LocalPreferencesHelperImpl
import app.settings.SettingsStore
import app.theme.ThemeResources
import app.ui2.ConsentPreferences
import app.ui2.isExternalLaunch
import app.webview.graph.addArticleDetailsRoute
import app.webview.graph.addFeatureGraph
import app.webview.graph.addNestedArchiveRoute
import app.webview.graph.addNestedPageRoute
import app.webview.graph.addWebviewRoute
import ad.tracking.AdEventListener
import be.galtavia.articledetail.ArticleDetailActivity
import be.galtavia.useraccount.UserAccountRepository
import com.google.android.material.snackbar.Snackbar
import config.ErrorSource
import home.HomeScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield
import profile.mandatory.mandatoryFieldsScreen
import radio.AudioPlayerFactory
import tracker.TrackerClient

class MainActivity : InjectedActivity() {

    @Inject
    lateinit var audioPlayerFactory: AudioPlayerFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var appConfig: ConsentPreferences

    @Inject
    lateinit var consentManager: PreferencesNavigator

    @Inject
    lateinit var settingsRepository: TrackerClient

    @Inject
    lateinit var updateManager: ErrorSource

    @Inject
    lateinit var deepLinksParser: DeepLinkParser

    @Inject
    lateinit var localPreferencesHelper: SettingsStore

    @Inject
    lateinit var adEventsTracker: AdEventListener

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    /**
     * One activity-scoped HomeViewModel is shared by HomeScreen, the feature graph, link clicks
     * and back handling, so all of them see the same item state.
     */
    private val adViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The onboarding and consent work inside is wrapped in whenStarted, so starting it here,
        // before setContent, does not navigate before the activity reaches STARTED.
        displayConsentNoticeIfNeeded()
        // Set before setContent so the composed UI uses this theme.
        setTheme(ThemeResources.Theme_RTBF)
        actionBar?.hide()
        enableEdgeToEdge()
        setContent {
            val navController: NavHostController = rememberNavController()

            // Opens the content referenced by the path segments of the launch deep link
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once when the content first enters composition, and it
                // reads only the launch intent's URI.
                intent.data?.pathSegments?.let { segments ->
                    val entityId = segments.getOrNull(index = 1)?.substringBefore(delimiter = '-')
                        ?.toLongOrNull()
                    // pageValue keeps the whole second segment unparsed. For example,
                    // /dossier/12345-some-title gives entityId 12345 and pageValue
                    // "12345-some-title", while a second segment of "abc" gives a null entityId
                    // but still a pageValue.
                    val pageValue = segments.getOrNull(index = 1)

                    entityId?.let {
                        // "article" is tested first, so a path that contains both "article" and
                        // "dossier" takes only the article branch here.
                        when {
                            segments.contains("article") -> navigator.navigateToArticle(
                                this@MainActivity,
                                it
                            )

                            segments.contains("dossier") || segments.contains("archive") -> {
                                navigator.navigateToFeature(
                                    this@MainActivity,
                                    it
                                )
                            }
                        }
                    }
                    // For dossier or archive paths this runs in addition to navigateToFeature
                    // whenever entityId also parsed, so both navigation calls are issued.
                    pageValue?.let {
                        if (segments.contains("dossier") || segments.contains("archive")) {
                            navigator.navigateToPage(
                                this@MainActivity,
                                pageValue
                            )
                        }
                    }
                }
            }

            AppTheme {

                NavHost(
                    navController = navController,
                    startDestination = NavRoute.Home.destination,
                ) {

                    composable(NavRoute.Home.destination) {
                        HomeScreen(
                            viewModel = adViewModel,
                            navController = navController,
                            audioPlayerFactory = audioPlayerFactory
                        )
                    }

                    // Link clicks from nested pages go to the shared HomeViewModel instead of
                    // being navigated here.
                    addNestedPageRoute(
                        fragmentManager = supportFragmentManager,
                        navController = navController,
                        navigateUp = { navController.popBackStack() },
                        onLinkClick = {
                            onAdItemClicked(it)
                        }
                    )

                    addNestedArchiveRoute(
                        fragmentManager = supportFragmentManager,
                        navController = navController,
                        navigateUp = { navController.popBackStack() },
                    )
                    addArticleDetailsRoute(
                        builder = this,
                        fragmentManager = supportFragmentManager,
                        onBack = { navController.popBackStack() },

                        )
                    addWebviewRoute(
                        navController = navController,
                        fragmentManager = supportFragmentManager,
                    )
                    addFeatureGraph(
                        homeViewModel = adViewModel,
                        navController = navController,
                        fragmentManager = supportFragmentManager,
                        adEventListener = adEventsTracker,
                    )
                    // decorFitsSystemWindows = false lets the dialog draw edge to edge, as
                    // enableEdgeToEdge does for the activity.
                    dialog(
                        route = NavRoute.MandatoryFieldDialog.destination,
                        dialogProperties = DialogProperties(decorFitsSystemWindows = false)
                    ) {
                        // The dialog pops itself before any message is shown, and the snackbar is
                        // made on the activity window's root view rather than on the dialog.
                        mandatoryFieldsScreen(
                            onMessage = { message ->
                                navController.popBackStack()
                                message?.let { showSnackbar(it) }
                            }
                        )
                    }
                }
            }
            navController.displayMandatoryFieldsDialogIfNeeded()
        }

    }

    /**
     * checkStatus runs only for external launches, before the coroutine waits for STARTED.
     */
    private fun displayConsentNoticeIfNeeded() {
        lifecycleScope.launchCoroutine {
            if (isExternalLaunch()) {
                updateManager.checkStatus()
            }
            whenStarted {
                // first() reads one current value instead of observing changes, so onboarding is
                // evaluated once per run.
                val onboardingValue = localPreferencesHelper.observeOnboardingCompleted().first()
                when (onboardingValue) {
                    false -> {
                        // If onboarding is not completed, stored preferences are cleared, the
                        // webview is opened and onboarding is marked viewed. The mark is written
                        // only when the store is a LocalPreferencesHelperImpl; otherwise the safe
                        // cast yields null and nothing is written.
                        localPreferencesHelper.clearAll()
                        navigator.navigateToWebview(this@MainActivity)
                        (localPreferencesHelper as? LocalPreferencesHelperImpl)?.setOnboardingViewed()
                        // Suspends briefly so other queued coroutine work can run before the
                        // consent check below.
                        yield()
                    }

                    true -> {}
                }
                // The consent notice depends only on an external launch, whichever onboarding
                // branch ran.
                if (isExternalLaunch()) {
                    consentManager.showNotice(this@MainActivity)
                }

            }
        }
    }

    /**
     * Collects for as long as lifecycleScope lives. Every emitted non-null account with missing
     * fields navigates to the dialog again, and null accounts are ignored.
     */
    private fun NavController.displayMandatoryFieldsDialogIfNeeded() {
        lifecycleScope.launchCoroutine {
            userAccountRepository.latestUserAccount.collect {
                it?.let {
                    if (it.isMandatoryFieldsMissing()) {
                        navigate(
                            route = mandatoryFieldDialog()
                        )
                    }
                }
            }
        }
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(window.decorView.rootView, message, Snackbar.LENGTH_LONG).show()
    }

    private fun onAdItemClicked(link: Link) {
        adViewModel.onItemClicked(link)
    }


    /**
     * Handles links sent to an already running instance; the launch intent's link goes through the
     * LaunchedEffect in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentData(intent)
    }

    /**
     * Each parser runs on the same URI independently, so a URI that matches more than one parser
     * triggers more than one navigation. The article_id extra is checked last.
     */
    private fun handleIntentData(intent: Intent?) {
        if (intent == null) return
        intent.data?.let {
            deepLinksParser.parseAppLinkArticleId(it)?.let {
                navigator.navigateToArticle(this@MainActivity, it)
            }
        }
        intent.data?.let {
            deepLinksParser.parseArticleId(it)?.let {
                navigator.navigateToArticle(this@MainActivity, it)
            }
        }
        intent.data?.let {
            // A live-radio link is treated as a Link click on the home ViewModel rather than as a
            // navigation.
            deepLinksParser.parseRadioLive(it)?.let(::onAdItemClicked)
        }
        handleArticleIdExtra(intent)
    }

    private fun handleArticleIdExtra(intent: Intent) {
        // -1 is the default when the extra is absent and maps to null, so no navigation happens. A
        // real id of -1 therefore looks the same as no id.
        val articleId = intent.getLongExtra("article_id", -1).takeIf {
            it != -1L
        }

        articleId?.let {
            navigator.navigateToArticle(this@MainActivity, it)
        }
    }

    /**
     * Back first asks the home ViewModel to restore an earlier item when it holds more than one,
     * and only otherwise falls back to the default back behaviour.
     */
    override fun onBackPressed() {
        adViewModel.run {
            if (hasMultipleItems())
                restoreLastItem()
            else super.onBackPressed()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
            // of stacking a new one on top.
            intent.flags = FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        fun createPendingIntent(
            context: Context,
        ): PendingIntent {

            val contentIntent = createIntent(context)
            // Request code 0 combined with an equal intent means repeated calls resolve to the
            // same PendingIntent.
            return PendingIntent.getActivity(
                context,
                0,
                contentIntent,
                FLAG_ACTIVITY_CLEAR_TOP,
            )
        }

        fun createArticlePendingIntent(context: Context, articleId: Long): PendingIntent {

            val contentIntent = ArticleDetailActivity.createIntent(context, articleId).apply {
                // The data URI carries the article id, which also keeps pending intents for
                // different articles distinct even though they share request code 0.
                data = Uri.parse("newsapp://article?id=$articleId")
            }

            // Home is placed ahead of the article intent, so back from the article goes home.
            val pendingIntentBuilder =
                TaskStackBuilder.create(context).addNextIntent(createIntent(context))
                    .addNextIntent(contentIntent)

            return when {
                // From Android 14 the pending intent's creator explicitly allows background
                // activity starts through ActivityOptions; earlier versions use the plain call.
                SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE -> pendingIntentBuilder.getPendingIntent(
                    0,
                    FLAG_ACTIVITY_CLEAR_TOP,
                    ActivityOptions.makeBasic()
                        .setPendingIntentBackgroundActivityStartMode(MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                        .toBundle()
                )

                else -> pendingIntentBuilder.getPendingIntent(0, FLAG_ACTIVITY_CLEAR_TOP)
            }

        }
    }
}
