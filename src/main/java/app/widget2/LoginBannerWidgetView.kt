/*
 * Adapts a login banner widget into a list row. The data class carries the banner's texts, image,
 * colour, theme and callbacks. bindView turns the theme overlay into a ThemeMode and hands
 * everything to the ViewHolder, which draws it with the LoginBannerWidget composable inside a
 * ComposeView. A button press first calls buttonAction with this item's widgetId and
 * widgetPosition, then calls onClose on oldNavigator.
 */
package app.widget2

import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.layout2.ThemeMode
import app.loginbanner.LoginBannerWidget
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.navigation.Navigator

data class LoginBannerWidgetView(
    val widgetId: String,
    val widgetPosition: Int,
    val buttonAction: (widgetId: String, widgetPosition: Int) -> Unit,
    val imageUrl: String?,
    val illustrationContentDescription: String?,
    val title: String?,
    val subTitle: String?,
    val buttonText: String?,
    @ColorInt val backgroundColor: Int?,
    private val themeOverlay: ThemeOverlay?,
    val oldNavigator: Navigator,
) : AdapterItem2<LoginBannerWidgetView, LoginBannerWidgetView.ViewHolder> {

    override val itemType: Int
        get() = LayoutIds.widget_component_login_banner

    override val currentItem: ThemeOverlay?
        get() = themeOverlay

    override fun canSeek(): Boolean = false

    /**
     * Sameness rests on widgetId alone, so two banners with the same id but different texts or
     * position count as the same item, while data class equality still compares every property.
     */
    override fun isSameItem(other: LoginBannerWidgetView): Boolean = widgetId == other.widgetId

    override fun bindView(holder: ViewHolder) {
        // Only ThemeOverlay.Dark selects ThemeMode.Night; any other overlay, and a null one, falls
        // back to Light.
        val themeMode = when(themeOverlay) {
            ThemeOverlay.Dark -> ThemeMode.Night
            else -> ThemeMode.Light
        }
        // The click lambda closes over this item's widgetId and widgetPosition, so the holder
        // keeps no widget state of its own between binds.
        holder.renderContent(
            themeMode,
            backgroundColor,
            imageUrl,
            illustrationContentDescription,
            title,
            subTitle,
            buttonText,
            oldNavigator
        ) { buttonAction(widgetId, widgetPosition) }
    }

    /**
     * The layout for this item type must inflate to a ComposeView, since any other root view makes
     * this cast throw ClassCastException.
     */
    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view as ComposeView)

    override fun onViewRecycled(holder: ViewHolder) {
    }

    class ViewHolder(private val composeView: ComposeView) : ItemViewHolder(composeView) {

        fun renderContent(
            themeMode: ThemeMode,
            @ColorInt backgroundColor: Int?,
            imageUrl: String?,
            illustrationContentDescription: String?,
            title: String?,
            subTitle: String?,
            buttonText: String?,
            oldNavigator: Navigator,
            onButtonClick: () -> Unit,
        ) {
            // Each rebind calls setContent again, replacing the previous composable content; null
            // texts, image or colour are passed through unchanged.
            composeView.setContent {
                // On click, onButtonClick runs before onClose is called on oldNavigator.
                LoginBannerWidget(
                    themeType = themeMode,
                    backgroundColor = backgroundColor,
                    imageUrl = imageUrl,
                    imageContentDescription = illustrationContentDescription,
                    title = title,
                    subtitle = subTitle,
                    buttonText = buttonText,
                    onClick = { onButtonClick(); oldNavigator.onClose() },
                )
            }
        }
    }
}
