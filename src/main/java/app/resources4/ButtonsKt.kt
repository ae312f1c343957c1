/*
 * Defines shared theme colors and three composable buttons. filledButton and outlinedButton differ
 * only in the colors, border, icon and text composable they pass to the private coreButton.
 * coreButton supplies the common shape, the 40 dp height and a Row that puts an optional icon
 * before the content. scrollToTopButton is separate: a circular icon button that slides and fades
 * in and fades out as visible changes. Every color is resolved through extractColor while the
 * button composes.
 */
package app.resources4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.feature.flags.ThemedColor
import app.feature.flags.applyHeight
import app.feature.flags.extractColor
import app.icons.filledButtonText
import app.icons.navyBlue500Icon24
import app.icons.outlinedButtonText
import app.layout2.ColorPalette
import app.layout2.IconType
import app.layout2.ShapeType

/**
 * Simple wraps one palette value, while LightDark below holds separate light and dark values.
 */
val yellow500Colors: ThemedColor.Simple = ThemedColor.Simple(ColorPalette.Yellow500.value)
val navyBlue500Colors: ThemedColor.Simple = ThemedColor.Simple(ColorPalette.NavyBlue500.value)
val heading200Colors: ThemedColor.Simple = ThemedColor.Simple(ColorPalette.Heading200.value)
val heading500Colors: ThemedColor.Simple = ThemedColor.Simple(ColorPalette.Heading500.value)
/**
 * This is the default textColor of outlinedButton. It uses NavyBlue500 for light and Heading300
 * for dark.
 */
val navyBlue500OutlinedColors: ThemedColor.LightDark = ThemedColor.LightDark(
    light = ColorPalette.NavyBlue500.value,
    dark = ColorPalette.Heading300.value
)
/**
 * This is private to this file and used only as the container color of the scroll-to-top button.
 */
private val navyBlue700Colors: ThemedColor.Simple = ThemedColor.Simple(ColorPalette.NavyBlue700.value)

/**
 * The filled version of the button.
 */
@Composable
fun filledButton(
    /**
     * The padding around the button
     */
    padding: PaddingValues = PaddingValues(0.dp),

    /**
     * Sets the size style of the button.  It defaults to `Wrap`.
     */
    dimension: Dimension = Dimension.Wrap,

    /**
     *Controls the enabled or disabled state of this button.
     */
    enabled: Boolean = true,

    /**
     *The button text
     */
    text: String,

    /**
     *The callback that is invoked when this button is clicked.
     */
    onClick: () -> Unit,
) {
    // The filled button has no border and never shows an icon. enabled goes both to Button, which
    // then switches to the disabled container and content colors, and to filledButtonText, so the
    // label can also change.
    coreButton(
        modifier = padding,
        dimension = dimension,
        colors = ButtonDefaults.buttonColors(
            containerColor = yellow500Colors.extractColor(),
            contentColor = navyBlue500Colors.extractColor(),
            disabledContainerColor = heading200Colors.extractColor(),
            disabledContentColor = heading500Colors.extractColor()
        ),
        enabled = enabled,
        border = null,
        onClick = onClick,
        icon = null,
        content = {
            filledButtonText(
                text = text,
                enabled = enabled
            )
        }
    )
}

/**
 * The outlined version of the button.
 */
@Composable
fun outlinedButton(
    /**
     * The padding around the button
     */
    padding: PaddingValues = PaddingValues(0.dp),

    /**
     * Sets the size style of the button.  It defaults to `Wrap`.
     */
    dimension: Dimension = Dimension.Wrap,

    /**
     *The button text
     */
    text: String,

    /**
     *The button icon
     */
    icon: IconType? = null,

    /**
     *The button content and border color
     */
    textColor: ThemedColor = navyBlue500OutlinedColors,

    /**
     *Optional color passed to the button text
     */
    borderColor: ThemedColor? = null,

    /**
     *The callback that is invoked when this button is clicked.
     */
    onClick: () -> Unit,
) {
    // textColor sets both the 2 dp border stroke and the button's content color. borderColor is
    // only forwarded to outlinedButtonText as its color. enabled is not passed, so the coreButton
    // default of true always applies to this button.
    coreButton(
        modifier = padding,
        dimension = dimension,
        border = BorderStroke(width = 2.dp, color = textColor.extractColor()),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = textColor.extractColor()
        ),
        onClick = onClick,
        icon = icon,
        content = {
            outlinedButtonText(
                text = text,
                color = borderColor
            )
        }
    )
}

/**
 * The scroll to top button.
 */
@Composable
fun scrollToTopButton(
    /**
     * Should the button be visible.
     */
    visible: Boolean,

    /**
     * The padding around the button
     */
    padding: PaddingValues = PaddingValues(0.dp),

    /**
     * The scroll action to take when pressed.
     */
    onPress: () -> Unit,
) {
    // density is read here because the initialOffsetY lambda must turn 40 dp into pixels. At
    // density 2.0 the button starts 80 px below its final place and slides up while fading in.
    val density = LocalDensity.current
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { with(density) { 40.dp.roundToPx() } }) + fadeIn(),
        exit = fadeOut(animationSpec = keyframes {
            // Exit is a fade alone, with no slide, and it lasts 120 ms.
            durationMillis = 120
        })
    ) {
        // padding comes before shadow in the chain, so the circular shadow is drawn around the 48
        // dp button and not around the padded area.
        IconButton(
            onClick = onPress,
            modifier = Modifier
                .padding(padding)
                .shadow(
                    elevation = 8.dp,
                    shape = ShapeType.Circular.value
                )
                .size(48.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = navyBlue700Colors.extractColor()
            )
        ) { ComposableSingletons.scrollTopIconLambda() }
    }
}

/**
 * A core button that is used as the basis for the filled and outlined buttons.
 */
@Composable
private fun coreButton(
    modifier: PaddingValues,
    dimension: Dimension,
    colors: ButtonColors,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    icon: IconType? = null,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // The caller's padding comes first in the modifier chain, so it adds space outside the painted
    // rounded shape. applyHeight(dimension) is applied before the fixed 40 dp height.
    Button(
        enabled = enabled,
        onClick = onClick,
        modifier = Modifier
            .padding(modifier)
            .applyHeight(dimension)
            .height(40.dp),
        shape = ShapeType.RoundedCorner20.value,
        colors = colors,
        border = border,
        content = {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When an icon is given, it goes before the content with an 8 dp gap after it. It
                // has no content description, so the text label alone carries the meaning.
                icon?.let {
                    navyBlue500Icon24(
                        iconType = it,
                        contentDescription = null,
                        padding = PaddingValues(end = 8.dp)
                    )
                }

                // With Wrap, the content box is only as wide as its content. Any other dimension
                // gives the box weight(1f), so it fills the width left after the icon and the text
                // is centered in that space.
                val boxModifier = when (dimension) {
                    Dimension.Wrap -> Modifier.wrapContentWidth()
                    else -> Modifier.weight(1f)
                }

                // Centering happens inside this box, so with a weighted box the label sits in the
                // middle of the width that remains, not of the whole button.
                Box(
                    modifier = boxModifier,
                    contentAlignment = Alignment.Center,
                    content = { content() }
                )
            }
        }
    )
}
