/*
 * Translates a Dimension into the matching Compose width or height modifier, chained onto the
 * receiver.
 */
package app.feature.flags

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier

/**
 * Wrap and Fill carry no size; only Fixed supplies its Dp, so Fixed(48.dp) becomes width(48.dp).
 */
fun Modifier.applyWidth(dimens: Dimension): Modifier = when (dimens) {
    Dimension.Wrap -> this.wrapContentWidth()
    Dimension.Fill -> this.fillMaxWidth()
    is Dimension.Fixed -> this.width(dimens.size)
}

/**
 * Same mapping as applyWidth, applied to the vertical axis.
 */
fun Modifier.applyHeight(dimens: Dimension): Modifier = when (dimens) {
    Dimension.Wrap -> this.wrapContentHeight()
    Dimension.Fill -> this.fillMaxHeight()
    is Dimension.Fixed -> this.height(dimens.size)
}
