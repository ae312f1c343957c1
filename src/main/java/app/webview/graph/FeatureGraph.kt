/*
 * Registers the navigation destination that opens a top-level feature, chosen by a Features enum
 * argument in the route. The composable reads that enum back from the back stack entry and shows
 * either a Compose screen (Search) or a legacy fragment inside LegacyView, with back press popping
 * this destination. The Archive branch depends on the home view model's UI state, so it appears
 * only once that state carries a tag. Features without a branch compose nothing.
 */
package app.webview.graph

import android.os.Build
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.deeplink.NavRoute
import app.home.HomeViewModel
import app.legacy.LegacyView
import ad.tracking.AdEventListener
import article.search.ArticleSearchScreen
import be.galtavia.archive.ArchiveFragment
import be.galtavia.articledetail.ArticleDetailActivity
import be.galtavia.graph.entities.Features
import be.galtavia.newsfeed.NewsFeedFragment
import be.galtavia.newsletters.ui.NewslettersFragment
import be.galtavia.page.PageFragment
import settings.ui.SettingsFragment
import usersettings.MyProfileFragment

/**
 * Serves as the route argument's default, so NewsFeed is the feature shown when no other is given.
 */
val startFeature = Features.NewsFeed


fun NavGraphBuilder.addFeatureGraph(
    homeViewModel: HomeViewModel,
    navController: NavController,
    fragmentManager: FragmentManager,
    adEventListener: AdEventListener,
) {
    composable(
        route = NavRoute.Feature.destination,
        arguments = listOf(
            navArgument(NavRoute.Feature.keys.first()) {
                // Applies when the route leaves the argument out, which makes the lookup below
                // find NewsFeed rather than throw.
                defaultValue = startFeature
                // The feature's name in a route (screenRoute) is read back as its enum constant.
                type = NavType.EnumType(Features::class.java)
            }
        )
    ) { backStackEntry ->
        val context = LocalContext.current
        // Collected as Compose state, so a new home state recomposes this destination; the Archive
        // branch relies on this to appear once a tag is set.
        val homeUiState by homeViewModel.getUiState().collectAsState()
        // API 33 offers the typed getter; older versions read the enum back as a Serializable
        val feature = backStackEntry.arguments?.let {
            // A missing bundle, or a value that is not a Features constant, becomes null here, and
            // the elvis below turns that into an IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                NavRoute.Feature.keys.first(),
                Features::class.java
            ) else it.getSerializable(NavRoute.Feature.keys.first()) as? Features
        } ?: throw IllegalArgumentException("Cannot reach a feature without his name")
        when (feature) {
            // Each fragment branch builds a fresh fragment for LegacyView; onBack calls
            // navigateUp, which leaves this destination.
            Features.NewsFeed -> LegacyView(
                NewsFeedFragment.newInstance(),
                fragmentManager,
                onBack = { navController.navigateUp() }
            )
            // While the home state has no tag, this yields nothing and the screen stays empty
            // until a later state supplies one.
            Features.Archive -> homeUiState.tag?.let { tag ->
                LegacyView(
                    ArchiveFragment.fromTag(tag),
                    fragmentManager,
                    onBack = { navController.navigateUp() }
                )
            }
            // Tapping an article starts ArticleDetailActivity with its id, outside the
            // NavController, so this destination stays on the navigation back stack underneath.
            Features.Search -> ArticleSearchScreen(
                adEventListener,
                navigateToHome = { navController.navigateUp() },
                onArticleNavigationPressListener = { article ->
                    context.startActivity(
                        ArticleDetailActivity.createIntent(
                            context, article.id
                        )
                    )
                })
            Features.Meteo -> LegacyView(
                PageFragment.newInstanceWeather(),
                fragmentManager,
                onBack = { navController.navigateUp() }
            )
            Features.Newsletters -> LegacyView(
                NewslettersFragment.newInstance(),
                fragmentManager,
                onBack = { navController.navigateUp() }
            )
            Features.Settings -> LegacyView(
                SettingsFragment(),
                fragmentManager,
                onBack = { navController.navigateUp() }
            )
            Features.MyProfile -> LegacyView(
                MyProfileFragment.newInstance(false),
                fragmentManager,
                onBack = { navController.navigateUp() }
            )
            else -> {}
        }
    }
}
