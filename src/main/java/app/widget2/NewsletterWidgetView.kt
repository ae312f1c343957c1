/*
 * Shows a newsletter card as a list item hosted in a ComposeView. bindView turns the stored
 * three-argument callbacks into zero-argument click lambdas that carry the widget id, position and
 * either the newsletter URL or key, and ViewHolder.bind hands those lambdas to the
 * NewsletterWidget composable. A button whose URL or key is missing still shows but does nothing
 * when tapped.
 */
package app.widget2

import androidx.compose.ui.platform.ComposeView
import android.view.View
import app.di2.LayoutIds
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import newsletter.NewsletterWidget

data class NewsletterWidgetView(
    val widgetId: String,
    val widgetPosition: Int,
    val viewButtonAction: (String, Int, String) -> Unit, // id, pos, url
    val subscribeButtonAction: (String, Int, String) -> Unit, // id, pos, newsletter key
    val title: String?,
    val text: String?,
    val newsletterUrl: String?,
    val newsletterKey: String?
) : AdapterItem2<NewsletterWidgetView, NewsletterWidgetView.ViewHolder> {

    override val itemType: Int get() = LayoutIds.widget_component_newsletter

    /**
     * Only widgetId is compared, so a rebuilt item with the same id but a new title, text, URL or
     * key counts as unchanged content.
     */
    override fun areContentsSame(other: NewsletterWidgetView): Boolean = widgetId == other.widgetId

    override fun bindView(holder: ViewHolder) {
        // A null or empty URL gives a null action, which the holder turns into a no-op.
        val viewButtonAction = newsletterUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            { this@NewsletterWidgetView.viewButtonAction.invoke(widgetId, widgetPosition, url) }
        }
        // Only null is filtered here, so an empty key still produces a working subscribe action.
        val subscribeButtonAction = newsletterKey?.let { key ->
            { this@NewsletterWidgetView.subscribeButtonAction.invoke(widgetId, widgetPosition, key) }
        }
        holder.bind(title, text, viewButtonAction, subscribeButtonAction)
    }

    /**
     * The cast only succeeds if the layout for this itemType inflates to a ComposeView; any other
     * view throws ClassCastException.
     */
    override fun createViewHolder(view: View) = ViewHolder(view as ComposeView)

    class ViewHolder(val composeView: ComposeView) : ItemViewHolder(composeView) {

        fun bind(
            title: String?,
            text: String?,
            viewButtonAction: (() -> Unit)?,
            subscribeButtonAction: (() -> Unit)?
        ) {
            // Each bind replaces the view's previous composition, so a recycled holder shows only
            // the latest item.
            composeView.setContent {
                NewsletterWidget(
                    title = title,
                    description = text,
                    onViewClick = viewButtonAction ?: {},
                    onSubscribeClick = subscribeButtonAction ?: {}
                )
            }
        }
    }
}
