/*
 * Holds three composable lambdas as properties of one object, each created once when the object is
 * first used. defaultButtonLambda passes buttonVariantsLambda to ButtonSurface as its content.
 * That lambda stacks filled and outlined button variants in one Column, then adds a scroll-to-top
 * button. scrollTopIconLambda draws an up-arrow icon with a localized content description.
 */
package app.resources4

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.icons.ButtonSurface
import app.icons.whiteIcon16
import app.layout2.IconType
import app.layout2.StringResources

object ComposableSingletons {
    val scrollTopIconLambda: @Composable () -> Unit = {
        whiteIcon16(IconType.ArrowUp, contentDescription = stringResource(StringResources.content_description_scroll_top_buttons))
    }

    /**
     * Every onClick and onPress is an empty lambda, so pressing these buttons does nothing, and
     * only the first filled button is passed enabled = false.
     */
    val buttonVariantsLambda: @Composable () -> Unit = {
        val dimensionWrap = Dimension.Wrap
        val dimensionFill = Dimension.Fill
        Column {
            // Filled buttons
            filledButton(dimension = dimensionWrap, enabled = false, text = "Wrap Filled Button", onClick = {})
            filledButton(dimension = dimensionFill, text = "Wide Filled Button", onClick = {})
            // Each fixed variant builds its own Fixed(300.dp), while the Wrap and Fill values are
            // shared.
            filledButton(dimension = Dimension.Fixed(300.dp), text = "Fixed Filled Button", onClick = {})

            // Outlined buttons without icons
            outlinedButton(dimension = dimensionWrap, text = "Wrap Outlined Button", onClick = {})
            outlinedButton(dimension = dimensionFill, text = "Wide Outlined Button", onClick = {})
            outlinedButton(dimension = Dimension.Fixed(300.dp), text = "Fixed Outlined Button", onClick = {})

            // Outlined buttons with icons
            outlinedButton(dimension = dimensionWrap, text = "Wrap Outlined Button", icon = IconType.Android, onClick = {})
            outlinedButton(dimension = dimensionFill, text = "Wide Outlined Button", icon = IconType.Android, onClick = {})
            outlinedButton(dimension = Dimension.Fixed(300.dp), text = "Fixed Outlined Button", icon = IconType.Android, onClick = {})

            scrollToTopButton(visible = true, onPress = {})
        }
    }

    /**
     * buttonVariantsLambda is declared above, so it is already initialized when this initializer
     * reads it.
     */
    val defaultButtonLambda: @Composable () -> Unit = {
        ButtonSurface(
            content = buttonVariantsLambda
        )
    }
}
