/*
 * Shows a section title as a list item drawn with Compose. bindView turns the CharSequence fields
 * into Strings and passes every field to the holder. Each bind sets fresh Compose content. The
 * theme overlay picks both the theme mode given to AppTheme and the background behind TitleWidget.
 */
package app.widget2

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.icons.AppTheme
import app.layout2.ColorPalette
import app.theme.ThemeOverlay
import app.theme.ThemeOverlayMapper
import app.ui.title.NoOpTitleClickAction
import app.ui.title.TitleWidget
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder

data class TitleWidgetView(
    val widgetId: String,
    val title: CharSequence,
    val isMainTitle: Boolean,
    val tooltip: CharSequence? = null,
    val onTooltipClick: () -> Unit = {},
    val clickAction: (() -> Unit)? = null,
    val themeOverlay: ThemeOverlay? = null,
) : AdapterItem2<TitleWidgetView, TitleWidgetView.TitleWidgetViewHolder> {
    override val currentItem: ThemeOverlay? get() = themeOverlay
    override val itemType: Int = LayoutIds.widget_component_title

    override fun bindView(holder: TitleWidgetViewHolder) {
        holder.bind(themeOverlay, title.toString(), isMainTitle, tooltip?.toString(), onTooltipClick, clickAction)
    }

    override fun createViewHolder(view: View): TitleWidgetViewHolder {
        // Throws ClassCastException if the widget_component_title layout is not a ComposeView.
        val composeView: ComposeView = view as ComposeView

        return TitleWidgetViewHolder(composeView)
    }

    override fun areContentsSame(other: TitleWidgetView): Boolean {
        // Only widgetId is compared, so a new title, tooltip or overlay under the same id still
        // counts as the same content.
        return widgetId == other.widgetId
    }

    class TitleWidgetViewHolder(private val composeView: ComposeView) : ItemViewHolder(composeView) {

        fun bind(
            themeOverlay: ThemeOverlay?,
            title: String,
            isMainTitle: Boolean,
            tooltip: String?,
            onTooltipClick: () -> Unit,
            onTitleClick: (() -> Unit)?
        ) {
            composeView.setContent {
                // The mapper is called only for a non-null overlay, and no overlay gives a null
                // themeMode.
                val themeMode = themeOverlay?.let { ThemeOverlayMapper.toThemeMode(it) }

                // Overlays with their own palette get a fixed background; others follow the theme
                val background = when (themeOverlay){
                    ThemeOverlay.BlueBackground -> ColorPalette.NavyBlue500.value
                    ThemeOverlay.TealBackground -> ColorPalette.Teal300.value
                    ThemeOverlay.Yellow -> ColorPalette.Yellow500.value
                    ThemeOverlay.Auvio -> ColorPalette.Black.value
                    else -> MaterialTheme.colors.background
                }

                // The background is worked out before AppTheme is entered, so the else color comes
                // from the MaterialTheme around this content, not from themeMode.
                AppTheme(themeMode = themeMode) {
                    // A title that is not the main title is drawn small, and a null click action
                    // becomes NoOpTitleClickAction.
                    TitleWidget(
                        Modifier.background(background),
                        title = title,
                        isSmall = !isMainTitle,
                        onTitleClick = onTitleClick ?: NoOpTitleClickAction,
                        tooltip = tooltip,
                        onTooltipClick = onTooltipClick
                    )
                }
            }
        }
    }
}
