/*
 * Registers a destination that shows an archive fragment for a slug, optionally tied to a numeric
 * id. Route values are read straight from the back stack entry: a parsable id selects a dossier
 * archive and anything else falls back to a tag archive built from the slug. The fragment is
 * hosted in a FragmentContainerView created by AndroidView and is handed to
 * fragmentManager::removeFragmentIn when that view is released.
 */
package app.webview.graph

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.deeplink.NavRoute
import app.legacy.removeFragmentIn
import app.templates.ScreenTemplate
import be.galtavia.archive.ArchiveFragment
import be.galtavia.client.entity.article.Dossier
import be.galtavia.client.entity.article.DossierType
import be.galtavia.client.entity.tag.Tag

fun NavGraphBuilder.addNestedArchiveRoute(
    fragmentManager: FragmentManager,
    navController: NavController,
    navigateUp: () -> Unit
) {

    composable(
        route = NavRoute.NestedArchive.destination
    ) { backStackEntry ->

        // The argument definitions are built here but not registered with the route
        NavRoute.NestedArchive.keys.forEach {
            navArgument(it) {
                when (it) {
                    "id" -> type = NavType.LongType
                    "slug", "label" -> type = NavType.StringType
                }
            }
        }

        // The slug is the only required value; without it the destination throws before anything
        // is shown.
        val slug = backStackEntry.arguments?.getString("slug") ?: throw IllegalArgumentException("Cannot reach a page without its slug")
        val label = backStackEntry.arguments?.getString("label")
        // The id is read as a string and parsed; a route without an id keeps its "{id}" placeholder, read as none.
        val dossierId = backStackEntry.arguments?.getString("id")?.toLongOrNull()

        // ScreenTemplate supplies the content padding as it, which the AndroidView applies so the
        // fragment sits inside the template's bars.
        ScreenTemplate(onBack = navigateUp) {
            AndroidView(
                factory = { viewContext ->
                    val fragment =
                        if (dossierId != null) {
                            // For example, id "42" gives Dossier(42, STANDARD, label, slug); id
                            // "abc" or a missing id gives Tag(slug, null) instead.
                            ArchiveFragment.fromDossier(Dossier(dossierId, DossierType.STANDARD, label, slug))
                        } else {
                            ArchiveFragment.fromTag(
                                Tag(slug, null)
                            )
                        }
                    FragmentContainerView(viewContext).apply {
                        // The fresh view id gives the transaction a container of its own to
                        // target, so add(id, fragment) attaches the fragment to this view.
                        id = ViewCompat.generateViewId()
                        // The factory runs once per AndroidView, so the fragment is created and
                        // added once, not on every recomposition; commit() schedules the
                        // transaction rather than running it at once.
                        fragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .add(id, fragment)
                            .commit()
                    }
                },
                modifier = Modifier.padding(it),
                onRelease = fragmentManager::removeFragmentIn
            )
        }
    }
}
