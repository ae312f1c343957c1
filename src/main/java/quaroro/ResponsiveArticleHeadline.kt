/*
 * Picks the card layout by screen width: widths below Dimens.expandedWidth get mobileWidget, and
 * wider screens get TabletQuaroRoWidget.
 */
package quaroro

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.layout2.Dimens
import widget.ArticleWidgetUiModel

@Composable
fun responsiveWidget(model: ArticleWidgetUiModel) {
    if (LocalConfiguration.current.screenWidthDp.dp < Dimens.expandedWidth.dp) {
        mobileWidget(model)
    } else {
        TabletQuaroRoWidget(model)
    }
}
