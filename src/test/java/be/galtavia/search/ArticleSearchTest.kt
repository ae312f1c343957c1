package be.galtavia.search

import start.roots
import start.all
import start.windows
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import be.galtavia.MainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import start.screenTexts
import start.views

/** Article search (C13) from the home screen's search entry: results of a term, their next page, no match, an empty term. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ArticleSearchTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: BackendServer
    private lateinit var data: File

    @Before
    fun startBackend() {
        ShadowChoreographer.setPaused(true)
        data = folder.newFolder("data")
        File("stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start()
    }

    @After
    fun stopBackend() = server.stop()

    /** The top bar's search button (its first icon) opens the search page; a typed term lists the articles that hold it. */
    @Test
    fun termFromTheHomeSearchEntryListsTheMatchingArticles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(activity, "HOME")
        unlabelled(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        type(activity, "budget")
        waitForText(activity, "Parliament votes the budget")
        val texts = screenTexts(activity.window.decorView)
        assertFalse(texts.toString(), texts.contains("Trains run again after the strike"))
    }

    /**
     * A page holds 20 articles: "load more" under the last one appends the next page. A term matching nothing comes back
     * as a failure carrying the no-result text, shown by the search field; an empty term is ignored.
     */
    @Test
    fun loadMoreAppendsTheNextPageNoMatchShowsNoResultAndAnEmptyTermIsIgnored() {
        // With the data's one budget article, 22 match: the two oldest of these 21 hearings only come on page 2.
        val article = File(data, "articles/1.json").readText()
        for (i in 1..21) File(data, "articles/${100 + i}.json").writeText(article.replace("\"id\": 1,", "\"id\": ${100 + i},")
            .replace("Parliament votes the budget", "Budget hearing $i").replace("2025-03-03T09:00", "2025-02-${"%02d".format(i)}T10:00"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForText(activity, "HOME")
        unlabelled(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        type(activity, "budget")
        waitForText(activity, "Parliament votes the budget")
        scrollToEnd(activity, "Afficher plus de résultats")
        assertFalse(screenTexts(activity.window.decorView).contains("Budget hearing 1"))
        click(activity, "Afficher plus de résultats")
        scrollToEnd(activity, "Budget hearing 1")
        assertFalse(screenTexts(activity.window.decorView).contains("Afficher plus de résultats"))

        // The top bar's back arrow closes the results and gives the search field again.
        roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Revenir en haut") }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        type(activity, "zzz")
        waitForText(activity, "Aucun résultat")

        type(activity, "")
        idle()
        assertTrue(screenTexts(activity.window.decorView).contains("Aucun résultat"))
        assertFalse(screenTexts(activity.window.decorView).contains("Parliament votes the budget"))
    }

    /** Scrolls the results to their last row until the text shows. */
    private fun scrollToEnd(activity: android.app.Activity, text: String) = waitUntil({ "$text not in " + screenTexts(activity.window.decorView) }) {
        roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .lastOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }?.config?.get(SemanticsActions.ScrollToIndex)?.action
            ?.let { scroll -> (100 downTo 0).first { runCatching { scroll(it) }.isSuccess } }
        step()
        screenTexts(activity.window.decorView).contains(text)
    }

    private fun idle() = repeat(10) { step() }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        windows().flatMap { views(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
    }

    private fun waitUntil(what: () -> String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out: " + what())
            step()
        }
    }

    private fun waitForText(activity: android.app.Activity, text: String) =
        waitUntil({ "$text not in " + screenTexts(activity.window.decorView) }) { screenTexts(activity.window.decorView).contains(text) }


    /** Types the term into the search field and runs its keyboard action, as the keyboard's key would. */
    private fun type(activity: android.app.Activity, term: String) {
        var field: SemanticsNode? = null
        waitUntil({ "no text field in " + screenTexts(activity.window.decorView) }) {
            field = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            field != null
        }
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(term))
        idle()
        unlabelled(activity).last().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clickable nodes without any text or description: the top bar's icon buttons, the search field's icon. */
    private fun unlabelled(activity: android.app.Activity) = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.filter {
        it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null || n.config.getOrNull(SemanticsProperties.ContentDescription) != null }
    }

    private fun click(activity: android.app.Activity, label: String) {
        var node: SemanticsNode? = null
        waitUntil({ "nothing to click as $label in " + screenTexts(activity.window.decorView) }) {
            node = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull {
                it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).any { n ->
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
                }
            }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

}
