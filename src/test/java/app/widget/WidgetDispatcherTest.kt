package app.widget

import analytics.LogEvent
import app.di.SettingsModule
import app.feature.flags.ThemeStyleViewModel
import app.settings.LocalPreferencesHelperImpl
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import android.view.View
import android.view.ViewGroup
import app.ui2.AdapterItem2
import app.widget2.SearchCityWidgetView
import app.widgets.SearchCityConfiguration
import app.widgets.SearchCityWidget
import be.galtavia.navigation.Navigator
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tracker.EventRepository
import tracker.TrackerClient
import userpreferences.ThemeStyleSource
import java.lang.reflect.Proxy
import java.net.URL

/**
 * The page's dispatcher hands a search-city widget to its renderer; the drawn widget's button logs
 * the tracking event and opens the list of all cities.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetDispatcherTest {
    /**
     * Searches the view tree depth first for the first view that is a Compose root, so the test
     * can reach the semantics owner of the ComposeView set as content; gives null when no view
     * under the given one is a root.
     */
    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Flattens a semantics subtree in pre-order, each node before its children, which is what lets
     * last() below land on the deepest matching node.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun searchCityWidgetTracksAndOpensAllCities() {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        val repository = object : EventRepository {
            override suspend fun logEvent(eventName: String, eventValues: Map<String, Any?>) {
                events += eventName to eventValues
            }
        }
        val opened = mutableListOf<URL>()
        // A reflective Navigator that answers null to every call and keeps only the URL passed as
        // the first argument to onShare; no other navigation call is recorded.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "onShare") opened += args[0] as URL
            null
        } as Navigator
        // Every constructor slot but the thirteenth is null; the playlist renderer's tracking goes
        // through a TrackerClient on MainScope, so events reach the list only once the main looper
        // runs.
        val dispatcher = WidgetDispatcher(
            null, null, null, null, null, null, null, null, null, null, null, null,
            PlaylistWidgetRenderer(navigator, LogEvent(TrackerClient(MainScope(), repository))),
            null, null, null, null
        )

        val items = mutableListOf<AdapterItem2<*, *>>()
        // Renders a widget with id w9; the single() cast below fails unless exactly one item, a
        // SearchCityWidgetView, was appended.
        dispatcher.render(null, SearchCityWidget("w9", 3, "search_city", SearchCityConfiguration("Ma commune", null, true)), items) { }
        val item = items.single() as SearchCityWidgetView

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val composeView = ComposeView(activity)
        // AppTheme reads the theme view model the activity's component would give; here it is in the view's store.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Creating the view model here puts it in the owner's store, so a later lookup through the
        // view tree owner finds this instance already built.
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ThemeStyleViewModel(ThemeStyleSource(LocalPreferencesHelperImpl(SettingsModule.provideSettingsStore(activity.application)))) as T
        })[ThemeStyleViewModel::class.java]
        composeView.setViewTreeViewModelStoreOwner(owner)
        // The ComposeView is attached before binding so that its composition can start when the
        // main looper is idled.
        activity.setContentView(composeView)
        item.bindView(item.createViewHolder(composeView))
        ShadowLooper.idleMainLooper()

        // The unmerged tree keeps each node's own Text, so the search can tell which subtree
        // actually holds the label.
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // The innermost clickable holding the label is the button, not the whole widget around it.
        val button = all.last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Rechercher" } }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets work the click posted to the main thread, such as the event logged through
        // MainScope, run before the lists are checked.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("search_city_show_all_cities_button_click"), events.map { it.first })
        assertEquals("w9", events.single().second["widget_id"])
        assertEquals(
            listOf(URL("https://www.broadcaster.example/webview/android/elections-2024/communales/toutes-les-communes")),
            opened
        )
    }
}
