/*
 * Registers a navigation destination that reads a URL string argument and shows it in a
 * fragment-based web view, hosted in Compose through LegacyView.
 */
package app.webview.graph

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.deeplink.NavRoute
import app.legacy.LegacyView
import be.galtavia.defaultwebview.ui.DefaultWebViewFragment

fun NavGraphBuilder.addWebviewRoute(
    navController: NavController,
    fragmentManager: FragmentManager,
) {
    val route = NavRoute.Webview
    // Only the route's first key is declared, as a string argument, and it is read back as the
    // URL.
    val key = route.keys.first()

    composable(
        route = route.destination,
        arguments = listOf(
            navArgument(key) {
                type = NavType.StringType
            },
        ),
    ) {
        // A missing URL argument throws, which fails this destination instead of opening a web
        // view with no page.
        val url = it.arguments
            ?.getString(key)
            ?: throw IllegalArgumentException(
                "Cannot reach a webview without his url"
            )

        // The second lambda handed to LegacyView navigates to the "home/accueil" route.
        LegacyView(
            DefaultWebViewFragment.newInstance(
                webViewUri = Uri.parse(url),
            ),
            fragmentManager,
            {},
            { navController.navigate("home/accueil") },
        )
    }
}
