/*
 * Wraps drawer content in a full-height box whose width is fixed to drawerWidth. Its start corners
 * are rounded to 15 dp, its end corners are square, and a 1 dp outline is drawn around it. It
 * matches mobileContainer except for the width value.
 */
package app.menudrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.feature.flags.applyWidth
import app.feature.flags.extractColor
import app.layout2.ColorPalette

@Composable
fun tabletContainer(
    content: @Composable () -> Unit
) {
    // Clip precedes background so the fill respects the rounded corners. The border reuses the
    // clip shape so the outline traces the same edge.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 15.dp))
            .background(drawerColors.extractColor())
            .fillMaxHeight()
            .applyWidth(Dimension.Fixed(drawerWidth))
            .border(
                width = 1.dp,
                color = ColorPalette.NavyBlue700.value,
                shape = RoundedCornerShape(topStart = 15.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 15.dp)
            )
    ) {
        content()
    }
}
