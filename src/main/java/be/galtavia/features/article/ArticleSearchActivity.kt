/*
 * Hosts the Compose article search screen and wires its callbacks to the injected navigation and
 * ad tracking objects. A tapped article opens by its id, and the home callback leaves search
 * through the navigator.
 */
package be.galtavia.features.article

import android.os.Bundle
import androidx.activity.compose.setContent
import ad.tracking.AdEventListener
import app.deeplink.NavigationCommands
import article.search.ArticleSearchBaseActivity
import article.search.ArticleSearchScreen
import javax.inject.Inject

class ArticleSearchActivity : ArticleSearchBaseActivity() {

    /**
     * Assigned by injection before onCreate. setContent reads adEventsTracker during the first
     * composition, so a missing injection throws there.
     */
    @Inject lateinit var navigator: NavigationCommands
    @Inject lateinit var adEventsTracker: AdEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // An article click navigates by the clicked item's id. Going back without results
            // returns to the home screen (navigateToMandatoryFields starts MainActivity).
            ArticleSearchScreen(
                adEventsTracker = adEventsTracker,
                onArticleNavigationPressListener = {
                    navigator.navigateToArticle(this@ArticleSearchActivity, it.id)
                },
                navigateToHome = {
                    navigator.navigateToMandatoryFields(this)
                },
            )
        }
    }

    companion object
}
