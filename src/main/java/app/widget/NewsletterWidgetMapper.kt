/*
 * Renders a newsletter widget as one view whose two buttons each log a tracking event: "view"
 * opens a target through the navigator, while "subscribe" starts a login wizard and, once the user
 * is logged in, navigates to the newsletters screen. The activity-result launcher is registered on
 * the fragment when the mapper is constructed, and the AndroidX Activity Result API requires that
 * registration to happen before the fragment is started, so the mapper must be created early in
 * the fragment's lifecycle.
 */
package app.widget

import androidx.fragment.app.Fragment
import app.deeplink.NavigationCommands
import app.injection.LoginWizardContract
import app.ui2.AdapterItem2
import app.widget2.NewsletterWidgetView
import be.galtavia.client.entity.widget.NewsletterWidget
import be.galtavia.navigation.Navigator
import be.galtavia.useraccount.UserAccountRepository
import pages.ItemRenderContext
import tracker.TrackerClient

class NewsletterWidgetMapper(
    fragment: Fragment,
    repository: UserAccountRepository,
    private val navigationCommands: NavigationCommands,
    private val navigator: Navigator,
    private val tracker: TrackerClient
) : WidgetRenderer<NewsletterWidget> {

    override fun render(
        context: ItemRenderContext,
        widget: NewsletterWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: OnLinkClick
    ) {
        // The view receives the handlers and the configuration values; which value is passed back
        // to each handler is decided by NewsletterWidgetView.
        val configuration = widget.configuration
        list.add(
            NewsletterWidgetView(
                widgetId = widget.id,
                widgetPosition = widget.position,
                viewButtonAction = viewHandler,
                subscribeButtonAction = registerHandler,
                title = configuration.title,
                text = configuration.text,
                newsletterUrl = configuration.url,
                newsletterKey = configuration.id
            )
        )
    }

    /**
     * Only the widget id and position are logged; the third argument goes to onTitle unchanged.
     */
    private val viewHandler: (String, Int, String) -> Unit =
        { widgetId, widgetPosition, newsletterId ->
            tracker.logEvent(
                "widget_newsletter_view_clicked",
                mapOf(
                    "widget_id" to widgetId,
                    "widget_order" to widgetPosition,
                )
            )
            navigator.onTitle(newsletterId)
        }

    /**
     * When the login result is not logged in, nothing happens; otherwise the request key from the
     * result is passed on to the newsletters screen.
     */
    private val registerLauncher =
        fragment.registerForActivityResult(LoginWizardContract(repository)) { loginResult ->
            if (loginResult.isLoggedIn) {
                navigationCommands.navigateToNewsletters(fragment, loginResult.requestKey)
            }
        }

    /**
     * The third argument becomes the login wizard's launch input, and the tracking event is sent
     * before the wizard opens.
     */
    private val registerHandler: (String, Int, String) -> Unit =
        { widgetId, widgetPosition, title ->
            tracker.logEvent(
                "widget_newsletter_register_clicked",
                mapOf(
                    "widget_id" to widgetId,
                    "widget_order" to widgetPosition,
                )
            )
            registerLauncher.launch(title)
        }
}
