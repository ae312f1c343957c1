/*
 * Renders a banner card with an optional logo, title and description, and up to two buttons.
 * bindView copies the item's fields into the ViewHolder and picks the logo variant for the current
 * night mode. It then wires each button either to a link callback or to a URL action. The link
 * handlers call the no-argument callbacks. The donation and challenge handlers pass ButtonAction,
 * widget id, position, title and URL to buttonAction.
 */
package app.widget2

import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import app.link.Link
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.client.entity.widget.commons.Logo
import coil.load
import com.google.android.material.card.MaterialCardView

data class TwoActionsBannerItem(
    val widgetId: String,
    val widgetPosition: Int,
    val buttonAction: (ButtonAction, String, Int, String?, String?) -> Unit,
    val title: String?,
    val description: String?,
    val textColor: Int?,
    val backgroundColor: Int?,
    val logo: Logo?,
    val donationButtonUrl: String?,
    val challengeButtonUrl: String?,
    val primaryLink: Link?,
    val secondaryLink: Link?,
    val onPrimaryLinkClicked: () -> Unit,
    val onSecondaryLinkClicked: () -> Unit
) : AdapterItem2<TwoActionsBannerItem, TwoActionsBannerItem.ViewHolder> {

    override val itemType: Int get() = LayoutIds.widget_two_actions_banner

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun areContentsSame(other: TwoActionsBannerItem): Boolean {
        // Contents count as the same whenever the widget ids match, so changes to any other field
        // are not reported as a content difference by this check.
        return widgetId == other.widgetId
    }

    override fun bindView(holder: ViewHolder) {
        // A null color leaves the card's current background as it is.
        backgroundColor?.let {
            holder.card.setBackgroundColor(it)
        }

        if (logo == null) {
            holder.illustration.visibility = View.GONE
        } else {
            holder.illustration.visibility = View.VISIBLE
            val pngUrl = resolveLogoPng(logo, holder)
            // With a logo but no PNG for the chosen variant, the image view stays visible and
            // nothing is loaded into it.
            if (pngUrl != null) {
                holder.illustration.load(pngUrl) {}
            }
        }

        holder.title.text = title
        // INVISIBLE rather than GONE, so an empty or null title still keeps its space in the
        // layout.
        holder.title.visibility = if (title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // The description view is nullable because findViewById may not find it in this layout,
        // and the safe calls then skip it.
        holder.description?.text = description
        if (textColor != null) {
            holder.title.setTextColor(textColor)
            holder.description?.setTextColor(textColor)
        }

        // Visibility is reset first because a reused holder may have been hidden by an earlier
        // bind. A link with a non-empty slug takes precedence over the donation URL and also sets
        // the button label. For example, a slug of "" with a non-empty donation URL takes the
        // donation branch and keeps the button's existing text. With neither, the button is
        // hidden.
        holder.primaryButton.visibility = View.VISIBLE
        val primarySlug = primaryLink?.slug
        if (primaryLink != null && primarySlug != null && primarySlug.isNotEmpty()) {
            holder.primaryButton.text = primaryLink.label
            holder.primaryButton.setOnClickListener(::onPrimaryButtonClicked)
        } else if (donationButtonUrl?.isNotEmpty() == true) {
            holder.primaryButton.setOnClickListener(::onDonationClicked)
        } else {
            holder.primaryButton.visibility = View.GONE
        }

        // The secondary button uses the same precedence: a secondary link with a non-empty slug
        // first, then the challenge URL, otherwise hidden.
        holder.secondaryButton.visibility = View.VISIBLE
        val secondarySlug = secondaryLink?.slug
        if (secondaryLink != null && secondarySlug != null && secondarySlug.isNotEmpty()) {
            holder.secondaryButton.text = secondaryLink.label
            holder.secondaryButton.setOnClickListener(::onSecondaryButtonClicked)
        } else if (challengeButtonUrl?.isNotEmpty() == true) {
            holder.secondaryButton.setOnClickListener(::onChallengeClicked)
        } else {
            holder.secondaryButton.visibility = View.GONE
        }
    }

    private fun onPrimaryButtonClicked(view: View) {
        onPrimaryLinkClicked()
    }

    private fun onDonationClicked(view: View) {
        buttonAction(
            ButtonAction.PRIMARY,
            widgetId,
            widgetPosition,
            title,
            donationButtonUrl
        )
    }

    private fun onSecondaryButtonClicked(view: View) {
        onSecondaryLinkClicked()
    }

    private fun onChallengeClicked(view: View) {
        buttonAction(
            ButtonAction.SECONDARY,
            widgetId,
            widgetPosition,
            title,
            challengeButtonUrl
        )
    }

    // Light logo only when night mode is explicitly off, dark logo otherwise
    private fun resolveLogoPng(logo: Logo, holder: ViewHolder): String? {
        // UI_MODE_NIGHT_UNDEFINED also differs from UI_MODE_NIGHT_NO, so an undefined night mode
        // picks the dark logo, and a missing variant yields null.
        val darkMode =
            (holder.itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO
        return (if (darkMode) logo.dark else logo.light)?.png
    }

    class ViewHolder(view: View) : ItemViewHolder(view) {
        val card: MaterialCardView = view.findViewById(ViewIds.card_view)
        val illustration: ImageView = view.findViewById(ViewIds.illustration)
        val title: TextView = view.findViewById(ViewIds.title)
        val description: TextView? = view.findViewById(ViewIds.description)
        val primaryButton: Button = view.findViewById(ViewIds.button_primary)
        val secondaryButton: Button = view.findViewById(ViewIds.button_secondary)
    }

    enum class ButtonAction {
        PRIMARY,
        SECONDARY
    }
}
