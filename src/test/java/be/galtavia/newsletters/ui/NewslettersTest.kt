/*
 * Runs the newsletters screens in Robolectric: the list opened from the home drawer,
 * NewslettersActivity opened with a subscription key, and the newsletter widget of the home page.
 * Each test starts a BackendServer over a fresh copy of the stub data and empties AccountStore. It
 * signs in through the account repository directly, then checks the results on the server:
 * subscriptions per user id and tracking calls in order. Waits go through until, which steps the
 * looper until a check holds, and Compose buttons are clicked by invoking their semantics OnClick
 * action.
 */
package be.galtavia.newsletters.ui

import start.roots
import start.all
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import app.newsletters2.IdRes
import backend.BackendServer
import be.galtavia.MainActivity
import be.galtavia.login.LoginWizardActivity
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.page.PageFragment
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import com.gigya.android.sdk.standin.AccountStore
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import start.views

/** Newsletter subscriptions (H1) from the drawer and the newsletter widget of a page (H2), on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NewslettersTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * data is kept as a field, although no test here reuses it after the server starts.
     */
    private lateinit var data: File
    private lateinit var server: BackendServer
    private lateinit var main: MainActivity

    /**
     * The server starts before MainActivity so the activity can load from it at setup. Analytics
     * events are cleared after setup, so the event checks concern only the test's own actions.
     */
    @Before
    fun start() {
        AccountStore.reset()
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FirebaseAnalytics.getInstance(main).clear()
        idle()
    }

    @After
    fun stop() {
        // Unlike the login test, there is no initialization guard here.
        server.stop()
        AccountStore.reset()
    }

    /**
     * 20 rounds give 1 s of looper time and about 400 ms of real sleep.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /**
     * The check runs before each idle and returns as soon as it holds. After 100 rounds, about 40
     * s of real sleep, it is checked once more, and the assertion fails with what as its message.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle() }
        assertTrue(what, check())
    }

    /**
     * The account is added with a full profile, and the login is made through the repository in
     * runBlocking, bypassing the wizard. The returned uid is what the server's subscriptions are
     * filtered by.
     */
    private fun signIn(): String {
        val uid = AccountStore.addAccount("reader@example.org", "secret1",
            profile = mapOf("firstName" to "Ann", "lastName" to "Reader", "zip" to "1000", "country" to "BE", "gender" to "f", "birthDay" to 1, "birthMonth" to 2, "birthYear" to 1990))
        runBlocking { main.userAccountRepository.login(LoginRepoRequest("reader@example.org", "secret1")) }
        idle()
        return uid
    }

    /** The item views of the screen's list, each bound by its adapter as the list would. */
    private fun items(root: View): List<View> = views(root).filterIsInstance<RecyclerView>().flatMap { list ->
        @Suppress("UNCHECKED_CAST")
        val adapter = (list.adapter ?: return@flatMap emptyList<View>()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * single throws if no switch, or more than one, carries the label.
     */
    private fun switchOf(root: View, label: String) =
        items(root).flatMap { views(it) }.filterIsInstance<CompoundButton>().single { it.text.toString() == label }

    /**
     * Only the named keys of the server's stored subscriptions are read. They are filtered by
     * userId and returned as a set, so order and duplicates do not matter.
     */
    private fun subscribedKeys(uid: String) = server.subscriptions.values.filter { it.get("userId").asString == uid }.map { it.get("newsletterKey").asString }.toSet()

    /**
     * This keeps the server's order, as key and action joined by a colon, for example
     * "sport:SUBSCRIBE", so a list comparison checks the order too.
     */
    private fun trackings() = server.trackings.map { it.get("newsletterKey").asString + ":" + it.get("action").asString }

    /**
     * The drawer link labelled "Newsletters" is passed to the home view model as a drawer click
     * would be. menuViewData must already be loaded, and exactly one link may carry that label.
     */
    private fun openFromDrawer(): NewslettersFragment {
        val model = ViewModelProvider(main)[HomeViewModel::class.java]
        model.onItemClicked(model.getUiState().value.menuViewData!!.drawer.flatMap { it.items }.map { it.link }.single { it.label == "Newsletters" })
        until("newsletters opened") { main.supportFragmentManager.fragments.any { it is NewslettersFragment } }
        return main.supportFragmentManager.fragments.filterIsInstance<NewslettersFragment>().single()
    }

    /** The drawer's newsletters entry lists the newsletters; each switch subscribes or unsubscribes the signed-in user. */
    @Test
    fun drawerEntryListsTheNewslettersAndTheSwitchesSubscribeAndUnsubscribe() {
        val uid = signIn()
        val screen = openFromDrawer()
        // Three rows are waited for before reading texts, because the list fills only after the
        // backend answers.
        until("newsletters listed") { items(screen.requireView()).size == 3 }
        val texts = items(screen.requireView()).flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Morning briefing", "The news of the night", "Sport", "Results and interviews")))

        // Each click has to reach the server and its tracking before the switch's checked state is
        // asserted.
        switchOf(screen.requireView(), "Sport").performClick()
        until("subscribed") { subscribedKeys(uid) == setOf("sport") }
        until("tracked") { trackings() == listOf("sport:SUBSCRIBE") }
        assertTrue(switchOf(screen.requireView(), "Sport").isChecked)

        switchOf(screen.requireView(), "Sport").performClick()
        until("unsubscribed") { subscribedKeys(uid).isEmpty() }
        // The tracking list keeps both calls in order, so it must show the subscribe followed by
        // the unsubscribe.
        until("tracked") { trackings() == listOf("sport:SUBSCRIBE", "sport:UNSUBSCRIBE") }
        assertTrue(!switchOf(screen.requireView(), "Sport").isChecked)
    }

    /** Without a signed-in user the subscriptions cannot load: the screen shows its error view, and retry loads them once signed in. */
    @Test
    fun signedOutUserGetsTheErrorViewAndRetryLoadsOnceSignedIn() {
        val screen = openFromDrawer()
        val error = screen.requireView().findViewById<ErrorView>(IdRes.error_view)
        until("error shown") { error.visibility == View.VISIBLE }
        // With no user there is nothing to load, so no tracking call reaches the server.
        assertEquals(0, server.trackings.size)

        signIn()
        // Retry is triggered through the listener, after sign-in, so the second load finds a user.
        error.onRetryListener!!.invoke()
        // Both conditions are needed: the list becoming visible and its three rows being bound.
        until("newsletters shown") { screen.requireView().findViewById<View>(IdRes.recycler_view).visibility == View.VISIBLE && items(screen.requireView()).size == 3 }
    }

    /** The home page's newsletter widget: a signed-out reader is sent through the sign-in first, then to the newsletter, which is subscribed. */
    @Test
    fun widgetAsksASignedOutReaderToSignInThenSubscribesTheNewsletter() {
        val widget = newsletterWidget()
        // Activities already started are cleared, so the next ones seen come only from the
        // widget's clicks.
        shadowOf(main).clearNextStartedActivities()

        click(widget, main.getString(be.galtavia.R.string.newsletter_widget_view_button))
        assertEquals("https://www.broadcaster.example/nl/morning", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(FirebaseAnalytics.getInstance(main).loggedEvents.any { it.name == "widget_newsletter_view_clicked" && it.params.get("widget_id") == "w3" })

        click(widget, main.getString(be.galtavia.R.string.newsletter_widget_action_button))
        // The parameter is compared through toString, so an Int 2 and a String "2" both match.
        assertTrue(FirebaseAnalytics.getInstance(main).loggedEvents.any { it.name == "widget_newsletter_register_clicked" && it.params.get("widget_order").toString() == "2" })
        // The sign-in wizard is started for a result, so it is read from
        // nextStartedActivityForResult and not from nextStartedActivity.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginWizardActivity::class.java.name, login.intent.component!!.className)

        // Signing in first and then delivering RESULT_OK mimics a completed wizard. The login
        // intent is reused as the result data.
        val uid = signIn()
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, login.intent)
        idle()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(NewslettersActivity::class.java.name, open.component!!.className)
        assertEquals("morning", open.getStringExtra("subscription_key"))

        // Building the activity with the intent's key is what makes the subscription. Nothing else
        // in this test subscribes.
        Robolectric.buildActivity(NewslettersActivity::class.java, open).setup()
        until("subscribed") { subscribedKeys(uid) == setOf("morning") }
        until("tracked") { trackings() == listOf("morning:SUBSCRIBE") }
    }

    /** A key that names no newsletter opens the list and subscribes nothing; a cancelled sign-in opens nothing. */
    @Test
    fun unknownKeyOrCancelledSignInSubscribesNothing() {
        val uid = signIn()
        // "gardening" names no newsletter. The extra idle after the list loads gives a late
        // subscription time to show before the empty check.
        val screen = Robolectric.buildActivity(NewslettersActivity::class.java, NewslettersActivity.createIntent(main, "gardening")).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<NewslettersFragment>().single()
        until("newsletters listed") { items(fragment.requireView()).size == 3 }
        idle()
        assertEquals(emptySet<String>(), subscribedKeys(uid))

        runBlocking { main.userAccountRepository.logout() }
        idle()
        val widget = newsletterWidget()
        shadowOf(main).clearNextStartedActivities()
        click(widget, main.getString(be.galtavia.R.string.newsletter_widget_action_button))
        val login = shadowOf(main).nextStartedActivityForResult
        // A cancelled sign-in comes back with no data.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        idle()
        // generateSequence drains every started activity until null, so an NewslettersActivity
        // started anywhere in the queue is caught.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == NewslettersActivity::class.java.name })
    }

    /** The home page's newsletter widget, bound by the page's adapter and shown in the activity. */
    private fun newsletterWidget(): View {
        // The home page must have a view, and its list an adapter with items, before a row can be
        // bound.
        until("home page shown") { main.supportFragmentManager.fragments.any { it is PageFragment && it.view != null } }
        val list = views(main.supportFragmentManager.fragments.filterIsInstance<PageFragment>().first().requireView()).filterIsInstance<RecyclerView>().first()
        until("widgets listed") { list.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Masking with 0xff00ffff clears bits 16-23 on both sides, so the newsletter row matches
        // whatever theme is encoded in its view type. single demands exactly one such row.
        val position = (0 until adapter.itemCount)
            // The adapter's view type is the layout id with the theme in bits 16-23.
            .single { adapter.getItemViewType(it) and 0xff00ffff.toInt() == app.di2.LayoutIds.widget_component_newsletter and 0xff00ffff.toInt() }
        val widget = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        // The bound row is attached to the activity's window, since Compose content composes only
        // once attached, and click then finds its semantics nodes.
        main.addContentView(widget, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        idle()
        return widget
    }



    /**
     * This takes the first semantics node, across the view's Compose roots, that has an OnClick
     * action and a Text equal to the label, and invokes that action. first throws if no node
     * matches.
     */
    private fun click(view: View, label: String) {
        roots(view).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
