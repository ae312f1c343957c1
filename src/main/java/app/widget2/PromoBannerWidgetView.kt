/*
 * Adapts a promo banner entry to an adapter item whose view is a ComposeView. bindView turns the
 * theme overlay into a ThemeMode and wraps the click so that it reports the widget id, the
 * position and the button URL. It then hands everything to the ViewHolder, which sets the
 * PromoBannerWidget composable as the view's content. Items are matched by widgetId, while equals
 * and hashCode cover every property, so any change in banner data makes two items unequal.
 */
package app.widget2

import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.layout2.ThemeMode
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import promobanner.PromoBannerWidget

class PromoBannerWidgetView(
    val widgetId: String,
    val widgetPosition: Int,
    val buttonAction: (String, Int, String) -> Unit,
    val imageUrl: String?,
    val illustrationContentDescription: String?,
    val title: String?,
    val subTitle: String?,
    val buttonText: String?,
    val buttonUrl: String?,
    @param:ColorInt val backgroundColor: Int?,
    val themeOverlay: ThemeOverlay?,
) : AdapterItem2<PromoBannerWidgetView, PromoBannerWidgetView.ViewHolder> {
    override val currentItem: ThemeOverlay? get() = themeOverlay

    override val itemType: Int get() = LayoutIds.widget_component_promo_banner

    override fun canSeek(): Boolean = false

    override fun onViewRecycled(holder: ViewHolder) {}

    /**
     * Only widgetId decides identity, so a banner whose texts, image or position changed is
     * treated as the same item.
     */
    override fun isSameItem(other: PromoBannerWidgetView): Boolean {
        return (this.widgetId == other.widgetId)
    }

    override fun bindView(holder: ViewHolder) {
        // Only ThemeOverlay.Dark gives ThemeMode.Night; a null overlay or any other value falls
        // back to Light.
        holder.bind(
            if (themeOverlay == ThemeOverlay.Dark) ThemeMode.Night else ThemeMode.Light,
            backgroundColor,
            imageUrl,
            illustrationContentDescription,
            title,
            subTitle,
            buttonText,
            {
                // With no buttonUrl the click does nothing. With one, for example widget "w1" at
                // position 3, it calls buttonAction("w1", 3, url).
                buttonUrl?.let {
                    buttonAction(widgetId, widgetPosition, it)
                }
            },
        )
    }

    override fun createViewHolder(view: View): ViewHolder {
        // The cast requires the layout behind itemType to inflate a ComposeView as its root; any
        // other view type throws ClassCastException here.
        return ViewHolder(view as ComposeView)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PromoBannerWidgetView) return false

        if (widgetId != other.widgetId) return false
        if (widgetPosition != other.widgetPosition) return false
        // The callback takes part in equality through its own equals, which for an ordinary lambda
        // means the same instance, so items built with newly captured lambdas differ even when
        // their data matches.
        if (buttonAction != other.buttonAction) return false
        if (imageUrl != other.imageUrl) return false
        if (illustrationContentDescription != other.illustrationContentDescription) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (buttonText != other.buttonText) return false
        if (buttonUrl != other.buttonUrl) return false
        if (backgroundColor != other.backgroundColor) return false
        if (themeOverlay != other.themeOverlay) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + widgetPosition.hashCode()
        result = 31 * result + buttonAction.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (illustrationContentDescription?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        // Kotlin's Any?.hashCode extension yields 0 when themeOverlay is null, matching the null
        // handling of the lines above.
        result = 31 * result + themeOverlay.hashCode()
        return result
    }

    public override fun toString(): String {
        return "PromoBannerWidgetView(widgetId=$widgetId, widgetPosition=$widgetPosition, buttonAction=$buttonAction, imageUrl=$imageUrl, illustrationContentDescription=$illustrationContentDescription, title=$title, subTitle=$subTitle, buttonText=$buttonText, buttonUrl=$buttonUrl, backgroundColor=$backgroundColor, themeOverlay=$themeOverlay)"
    }

    class ViewHolder(val composeView: ComposeView) : ItemViewHolder(composeView) {
        /**
         * Each call replaces the ComposeView's content with a new PromoBannerWidget built from the
         * given values, so a reused holder shows only the latest item.
         */
        fun bind(
            themeMode: ThemeMode,
            @ColorInt backgroundColor: Int?,
            imageUrl: String?,
            illustrationContentDescription: String?,
            title: String?,
            subTitle: String?,
            buttonText: String?,
            buttonAction: () -> Unit,
        ) = composeView.setContent {
            PromoBannerWidget(
                themeMode,
                backgroundColor,
                imageUrl,
                illustrationContentDescription,
                title,
                subTitle,
                buttonText,
                buttonAction,
            )
        }
    }
}
