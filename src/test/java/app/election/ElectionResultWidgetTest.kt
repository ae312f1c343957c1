/*
 * Renders the election widgets into a Robolectric ComponentActivity and inspects the Compose
 * semantics tree rather than the views. Helpers find the Compose root under the decor view,
 * flatten its unmerged semantics nodes and read each node's text, so assertions can look for
 * labels and clickable nodes. The first test clicks the widget's button and records what the host
 * callback receives. The second compares the width of the live entry's card with the width of the
 * root.
 */
package app.election

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.election.ui.ElectionWidget
import app.layout2.DrawableResources
import app.search.LiveResultElection
import app.search.ResultElection
import app.search.ResultElection.ConfigurationViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * G3: the election result widget lists the candidates with their scores and its button shows the
 * link's label and hands the link's value (the page to open) to the host.
 */
@RunWith(RobolectricTestRunner::class)
class ElectionResultWidgetTest {
    /**
     * Searches the view hierarchy depth-first and returns the first view that is a Compose root,
     * or null if no view in the subtree is one.
     */
    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Lists a node and all its descendants in pre-order, so any node can be found with a plain
     * filter.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A node may hold several Text entries, which are joined with the default comma separator; a
     * node without text gives an empty string.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun showsResultsAndOpensTheLinkValue() {
        // The test relies only on this row's name, its percent label 30.5% and its difference
        // +10.5 being shown; the first row is also passed as the last argument of the
        // configuration.
        val first = ConfigurationViewData.ResultViewData("Parti A", Color.Red, 20.0, 30.5, "+10.5", "30.5%")
        val second = ConfigurationViewData.ResultViewData("Parti B", Color.Blue, 25.0, 20.0, "-5.0", "20.0%")
        val data = ResultElection(
            "w1",
            ConfigurationViewData(
                "Chambre fédérale", DrawableResources.icon_be_parliament, "80 % des votes dépouillés", "Mise à jour à 20h05",
                ConfigurationViewData.LinkViewData("Tous les résultats", "url", "/elections/federal"),
                "Voir plus", listOf(first, second), first
            )
        )
        // Collects each value the widget passes to its click callback.
        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ElectionWidget(data) { opened += it } }
        // Runs the pending main-looper work so that composition and layout finish before the
        // semantics tree is read.
        ShadowLooper.idleMainLooper()

        // The unmerged tree keeps texts inside clickable rows as separate nodes, which the exact
        // text comparisons need.
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.map { text(it) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Chambre fédérale", "Parti A", "30.5%", "+10.5", "Parti B")))
        // The first clickable node in pre-order is taken as the button, so another clickable
        // element placed before it would be picked instead.
        val button = all.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertTrue(texts.toString(), all.any { text(it) == "Tous les résultats" })
        // Invoking the semantics click action calls the onClick lambda directly, without touch
        // input. The callback has to receive the link's value, /elections/federal, and not its
        // label or its type.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("/elections/federal"), opened)
    }

    /** A live entry without a time still shows, and its card takes the width beside the timeline, not only its longest word's. */
    @Test
    fun liveEntriesWithoutTimeShowAcrossTheWidth() {
        // Only the id, the region name and the count text are given; the other arguments are null
        // or empty, so the entry has no time.
        val entry = LiveResultElection.ElectionContent("e1", "Région de Bruxelles-Capitale", null, null, "1 bureau dépouillé sur 89", null, null, emptyList())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ElectionLiveWidget(LiveResultElection("l1", listOf(entry))) }
        ShadowLooper.idleMainLooper()

        val rootNode = root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The card is the clickable node whose subtree contains the region name.
        val card = nodes(rootNode).first { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).any { n -> text(n) == "Région de Bruxelles-Capitale" } }
        // Half the root width is the bound, which a card sized to its longest word would miss. For
        // example, a root 320 px wide needs a card of at least 160 px, because 160 × 2 = 320.
        assertTrue("${card.size} of ${rootNode.size}", card.size.width * 2 >= rootNode.size.width)
    }
}
