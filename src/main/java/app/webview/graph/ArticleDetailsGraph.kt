/*
 * Registers a navigation destination that reads a Long article id from its back stack entry and
 * shows an ArticleDetailFragment for it inside a ScreenTemplate. Compose hosts the fragment
 * through AndroidView. The factory themes the context, builds a FragmentContainerView and adds the
 * fragment to it through the FragmentManager passed in. onRelease hands the view to
 * removeFragmentIn on that same manager.
 */
package app.webview.graph

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.theme.ThemeResources
import app.templates.ScreenTemplate
import app.deeplink.NavRoute
import app.legacy.removeFragmentIn
import be.galtavia.articledetail.ArticleDetailFragment
import view.ViewId

fun addArticleDetailsRoute(builder: NavGraphBuilder, fragmentManager: FragmentManager, onBack: () -> Unit) {
    val navRoute = NavRoute.ArticleDetails
    builder.composable(
        route = navRoute.destination,
        arguments = listOf(navArgument(navRoute.keys.single()) { type = NavType.LongType }),
        content = { backStackEntry ->
            // get the id of the article
            val id = backStackEntry.arguments?.getLong(navRoute.keys.single()) ?: run {
                // getLong returns a non-null long, so this branch runs only when the entry has no
                // arguments bundle at all.
                throw IllegalArgumentException("Cannot get an article without his Id")
            }
            // display the screen template
            ScreenTemplate(onBack = onBack) {
                // add a fragment to the view
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        // set the rtbf theme
                        context.setTheme(ThemeResources.Theme_RTBF)
                        // create the article details fragment
                        val fragment = ArticleDetailFragment.newInstance(id)
                        // add the fragment
                        val view = FragmentContainerView(context).apply {
                            // add() below finds its container by this id, so the id must be set
                            // before the commit.
                            this.id = ViewId.generateViewId()
                        }

                        fragmentManager.commit {
                            setReorderingAllowed(true)
                            // commit only schedules the transaction, so Compose receives and
                            // attaches the container before the fragment is placed in it.
                            add(view.id, fragment)
                        }
                        view
                    },
                onRelease = fragmentManager::removeFragmentIn
                )
            }
        }
    )
}
