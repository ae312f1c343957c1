/*
 * Opens the Selection tab through the top bar link in HomeViewModel's UI state and reads the
 * selection PageFragment's texts while nobody is signed in. It then signs in through the account
 * store and the activity's userAccountRepository and reads the reloaded page. Finally it follows
 * the page's last button into NavigationActivity's personalised page. The account store is reset
 * before and after each test.
 */
package be.galtavia.page

import start.BackendWithData
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel
import be.galtavia.MainActivity
import be.galtavia.navigation.NavigationActivity
import be.galtavia.navigation.NavigationFragment
import be.galtavia.navigation.NavigationParams
import be.galtavia.useraccount.entities.login.LoginRepoRequest
import com.gigya.android.sdk.standin.AccountStore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import start.views
import start.boundItems

/** The menu's selection tab: popular and recommended articles (C4) and the personalised page (C5). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SelectionPageTest {
    @get:Rule
    val backend = BackendWithData()

    @Before
    fun reset() {
        AccountStore.reset()
    }

    @After
    fun resetAfter() {
        // Resetting after the test as well leaves no signed-in account for later tests in the same
        // JVM.
        AccountStore.reset()
    }

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    /**
     * Binds the page's list items and collects the text of every TextView in them.
     */
    private fun texts(root: View) = boundItems(root).flatMap { views(it) }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** Polls the page fragment's lists until [text] shows (network and IO run on other threads). */
    private fun waitFor(fragment: () -> Fragment?, text: String): List<String> {
        fun shown() = fragment()?.view?.let { texts(it) }.orEmpty()
        // Returns as soon as the text shows. After at most 50 idle rounds it returns the last
        // texts anyway, so a failing assertion prints what was shown.
        repeat(50) { shown().let { if (text in it) return it }; idle() }
        return shown()
    }

    /**
     * The popular list shows its first articles up to its maximum; the recommended list stays out while nobody is
     * signed in and, once a user signs in, the page reloads with the user's recommendations, whose button opens the
     * personalised page with that user's page.
     */
    @Test
    fun popularAndRecommendedArticlesThenThePersonalisedPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        model.onItemClicked(model.getUiState().value.menuViewData!!.topbar.single { it.link.label == "Selection" }.link)
        // lastOrNull takes the newest fragment whose page_type is the selection slug, since the
        // fragment manager can hold other PageFragments such as the home tab's.
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<PageFragment>().lastOrNull { it.arguments?.getParcelable<PageType>("page_type") == PageType.Slug("selection") } }
        val signedOut = waitFor(page, "Parliament votes the budget")
        // Filtering keeps display order, so signed out exactly these two titles must show, in this
        // order, and no recommendations.
        assertEquals(listOf("Local club wins the cup", "Parliament votes the budget"), signedOut.filter { it in TITLES })

        AccountStore.addAccount("reader@example.org", "secret1", profile = mapOf("firstName" to "Ann"))
        // The account is added to the store first, and the repository then logs in with the same
        // credentials.
        runBlocking { activity.userAccountRepository.login(LoginRepoRequest("reader@example.org", "secret1")) }
        val signedIn = waitFor(page, "Trains run again after the strike")
        // Occurrences are counted, not distinct titles: 4 titles plus 2 gives 6, so two titles
        // must show twice once the recommendations appear.
        assertEquals(signedIn.toString(), TITLES.size + 2, signedIn.count { it in TITLES })

        // last picks the final bound view with the button id, which must be the one that opens the
        // personalised page.
        boundItems(page()!!.requireView()).flatMap { views(it) }.last { it.id == app.di2.ViewIds.button }.performClick()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationParams.ToPersonnalizedPage, intent.getParcelableExtra<NavigationParams>("extra_params"))
        // Starts the navigation screen from the captured intent, so it receives the same
        // extra_params the button put in it.
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get().also { idle() }
        val personal = { navigation.supportFragmentManager.fragments.filterIsInstance<NavigationFragment>().single().childFragmentManager.fragments.filterIsInstance<PageFragment>().singleOrNull() }
        val mine = waitFor(personal, "Storm warning for the coast")
        assertTrue(mine.toString(), mine.containsAll(TITLES))
    }

    private companion object {
        val TITLES = listOf("Parliament votes the budget", "Trains run again after the strike", "Local club wins the cup", "Storm warning for the coast")
    }
}
