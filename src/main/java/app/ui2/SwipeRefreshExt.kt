/*
 * Colors the refresh spinner from the current theme: colorPrimaryVariant for the arrow and
 * colorSurface for its circle.
 */
package app.ui2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ThemeAttrs

fun SwipeRefreshLayout.applyColorScheme() {
    setColorSchemeColors(
        context.getColorFromTheme(ThemeAttrs.colorPrimaryVariant),
    )
    setProgressBackgroundColorSchemeColor(
        context.getColorFromTheme(ThemeAttrs.colorSurface),
    )
}
