/*
 * Registers a destination that shows a page fragment for a slug carried in the route. The
 * fragment's item clicks are routed through DeepLinkNavigator using the shared NavController,
 * while bottom bar selections go to the caller's onLinkClick. As with the archive route, the
 * fragment lives in a generated FragmentContainerView and is handed to
 * fragmentManager::removeFragmentIn when the view is released.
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
import app.di2.DeepLinkNavigator
import app.legacy.removeFragmentIn
import app.link.Link
import app.templates.ScreenTemplate
import be.galtavia.page.PageFragment

fun NavGraphBuilder.addNestedPageRoute(
    fragmentManager: FragmentManager,
    navController: NavController,
    navigateUp: () -> Unit,
    onLinkClick: (Link) -> Unit
) {

    // The same key both declares the argument and reads it back, so the two always match.
    val pageArgKey = NavRoute.NestedPage.keys.first()


    composable(
        route = NavRoute.NestedPage.destination,
        arguments = listOf(
            navArgument(pageArgKey) {
                type = NavType.StringType
            }
        )
    ) { backStackEntry ->
        val slug = backStackEntry.arguments?.getString(pageArgKey)
            ?: throw IllegalArgumentException("Cannot reach a page without his slug")
        ScreenTemplate(onBack = navigateUp, onBottomBarSelect = onLinkClick) {
            AndroidView(
                factory = { viewContext ->
                    val fragment = PageFragment.newInstanceWithSlug(slug).apply {
                        // requireContext() runs only when a link is clicked, after the fragment
                        // has been attached, not while the callback is being set up.
                        itemClickCallback = { link ->
                            DeepLinkNavigator.navigate(
                                navController,
                                requireContext(),
                                link
                            )
                        }
                    }
                    FragmentContainerView(viewContext).apply {
                        // Each container gets a freshly generated id so the add targets this view
                        // and no other container in the hierarchy.
                        id = ViewCompat.generateViewId()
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
