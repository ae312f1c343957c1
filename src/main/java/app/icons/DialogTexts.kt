/*
 * Each of the four dialog text levels is one call to styledText that differs only in its
 * TextStyles entry: a 22sp extra-bold title, a 16sp medium subtitle, a 14sp normal body and a 12sp
 * normal caption. All four share the same black and white ThemedColor pair and default to zero
 * padding.
 */
package app.icons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.layout2.ColorPalette
import app.layout2.TextStyles

/**
 * The texts of a dialog, from its title down to its caption, centred unless told otherwise.
 */
private val dialogTextColor = ThemedColor.LightDark(ColorPalette.Black.value, ColorPalette.White.value)

@Composable
fun titleText(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(text = text, style = TextStyles.MontserratExtraBold22sp.value, color = dialogTextColor, paddingValues = padding, textAlign = TextAlign.Center)
}

@Composable
fun subtitleText(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    // The style name keeps the MonserratMedium16sp spelling exactly as the enum declares it.
    styledText(text = text, style = TextStyles.MonserratMedium16sp.value, color = dialogTextColor, paddingValues = padding, textAlign = TextAlign.Center)
}

/**
 * Only bodyText lets the caller pass another alignment; the other three are always centred.
 */
@Composable
fun bodyText(text: String, padding: PaddingValues = PaddingValues(0.dp), textAlign: TextAlign = TextAlign.Center) {
    styledText(text = text, style = TextStyles.MontserratNormal14sp.value, color = dialogTextColor, paddingValues = padding, textAlign = textAlign)
}

@Composable
fun captionText(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(text = text, style = TextStyles.MontserratNormal12sp.value, color = dialogTextColor, paddingValues = padding, textAlign = TextAlign.Center)
}
