/*
 * Provides Compose text composables that pair a typography style from TextStyles with a
 * ThemedColor and pass both to styledText, which calls Material Text. Most wrappers fix the style
 * and colour, and differ only in uppercasing, alignment, decoration or a one-line limit.
 * customResText lets the caller choose the style. Variants named with Res first resolve a string
 * resource id, given as an Int or as StringKey.value, through stringResource. Colours are either
 * private top-level vals shared between wrappers or built inline on each call. Every function here
 * except getNavyBlueDark is composable and must be called from composition.
 */
package app.icons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.feature.flags.extractColor
import app.layout2.ColorPalette
import app.layout2.StringKey
import app.layout2.TextStyles

/**
 * Private wrapper behind readingTimeCaptionText and categoryCaptionText, using the thin 12sp
 * style. Neither shown caller passes textAlign, so it stays null and alignment is left to the
 * style.
 */
@Composable
private fun captionText(
    text: String,
    color: ThemedColor,
    padding: PaddingValues = PaddingValues(0.dp),
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    styledText(
        text = text,
        style = TextStyles.MontserratThin12sp.value,
        color = color,
        paddingValues = padding,
        maxLines = maxLines,
        textAlign = textAlign
    )
}

// Base text: resolves the themed colour and applies the padding to the modifier.
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: ThemedColor,
    paddingValues: PaddingValues,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration = TextDecoration.None,
    textAlign: TextAlign? = null,
) {
    // The padding is chained after the caller's modifier, so anything the caller set (size,
    // background, click) wraps the padded area rather than sitting inside it. The default maxLines
    // of Int.MAX_VALUE means text wraps without a line limit.
    Text(
        text = text,
        modifier = modifier.padding(paddingValues),
        color = color.extractColor(),
        style = style,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = maxLines
    )
}

/**
 * Holds NavyBlue500 and Heading300 as its two variants. It is the fallback colour in
 * outlinedButtonText and the colour of labelText.
 */
private val navyBlueHeading = ThemedColor.LightDark(ColorPalette.NavyBlue500.value, ColorPalette.Heading300.value)
/**
 * Used only by readingTimeCaptionText.
 */
private val sandColor = ThemedColor.Simple(ColorPalette.Sand700.value)
/**
 * navyBlueSolid and heading500Color are the two colours filledButtonText switches between on its
 * enabled flag.
 */
private val navyBlueSolid = ThemedColor.Simple(ColorPalette.NavyBlue500.value)
private val heading500Color = ThemedColor.Simple(ColorPalette.Heading500.value)

@Composable
fun readingTimeCaptionText(
    text: String,
    padding: PaddingValues = PaddingValues(0.dp),
    maxLines: Int = Int.MAX_VALUE,
) {
    // No textAlign is forwarded, so caption alignment follows the style.
    captionText(text = text, color = sandColor, padding = padding, maxLines = maxLines)
}


@Composable
fun filledButtonText(text: String, enabled: Boolean, padding: PaddingValues = PaddingValues(0.dp)) {
    // maxLines is pinned to 1, so a long label is cut to a single line. With enabled = false the
    // text takes heading500Color; otherwise it takes navyBlueSolid.
    styledText(
        text = text,
        style = TextStyles.MontserratBold12sp.value,
        color = if (enabled) navyBlueSolid else heading500Color,
        paddingValues = padding,
        maxLines = 1
    )
}

@Composable
fun outlinedButtonText(
    text: String,
    padding: PaddingValues = PaddingValues(0.dp),
    color: ThemedColor? = null,
) {
    // A null color falls back to navyBlueHeading, so callers only pass a colour to override the
    // default.
    styledText(
        text = text,
        style = TextStyles.MontserratBold12sp.value,
        color = color ?: navyBlueHeading,
        paddingValues = padding,
        maxLines = 1
    )
}

/**
 * Used only by topBarText, which gets no theme-dependent variant.
 */
private val whiteColor = ThemedColor.Simple(ColorPalette.White.value)
/**
 * Black and White variants; this is the default colour for the headline, body, subtitle and
 * overline texts and for customResText.
 */
private val blackOnWhiteStyle = ThemedColor.LightDark(ColorPalette.Black.value, ColorPalette.White.value)

/**
 * Of these three identical NavyBlue400/NavyBlue100 pairs, the shown code reads navyBlueStyle,
 * which categoryCaptionText uses.
 */
private val navyBlueStyle = ThemedColor.LightDark(ColorPalette.NavyBlue400.value, ColorPalette.NavyBlue100.value)
private val navyBlueSecondaryStyle =
    ThemedColor.LightDark(ColorPalette.NavyBlue400.value, ColorPalette.NavyBlue100.value)
private val navyBlueTertiaryStyle =
    ThemedColor.LightDark(ColorPalette.NavyBlue400.value, ColorPalette.NavyBlue100.value)


@Composable
fun overLineText(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MontserratNormal12sp.value,
        color = blackOnWhiteStyle,
        paddingValues = padding
    )
}

@Composable
fun topBarText(text: String, bold: Boolean, padding: PaddingValues = PaddingValues(0.dp)) {
    // Kotlin's uppercase() is locale-invariant, so "menu" always becomes "MENU". bold = true picks
    // Bold 14sp; false picks SemiBold 13sp.
    styledText(
        text = text.uppercase(),
        style = if (bold) TextStyles.MontserratBold14sp.value else TextStyles.MontserratSemiBold13sp.value,
        color = whiteColor,
        paddingValues = padding
    )
}

@Composable
fun headline1Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MontserratExtraBold30sp.value,
        color = blackOnWhiteStyle,
        paddingValues = padding
    )
}

@Composable
fun headline1ResText(textRes: Int, padding: PaddingValues = PaddingValues(0.dp)) {
    // stringResource reads the resource in the current configuration; an id that does not exist
    // throws Resources.NotFoundException.
    headline1Text(text = stringResource(id = textRes), padding = padding)
}

@Composable
fun headline2Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MontserratExtraBold22sp.value,
        color = blackOnWhiteStyle,
        paddingValues = padding
    )
}

@Composable
fun headline2ResText(textRes: Int, padding: PaddingValues = PaddingValues(0.dp)) {
    headline2Text(text = stringResource(id = textRes), padding = padding)
}

@Composable
fun body1Text(
    text: String,
    padding: PaddingValues = PaddingValues(0.dp),
    small: Boolean = false,
    color: ThemedColor = blackOnWhiteStyle,
    textAlign: TextAlign? = null,
) {
    // small = true selects Normal 14sp, otherwise Normal 16sp. Only this variant forwards
    // textAlign.
    styledText(
        text = text,
        style = if (small) TextStyles.MontserratNormal14sp.value else TextStyles.MonserratNormal16sp.value,
        color = color,
        paddingValues = padding,
        textAlign = textAlign
    )
}

@Composable
fun body1ResText(
    textRes: Int,
    padding: PaddingValues = PaddingValues(0.dp),
    small: Boolean = false,
    color: ThemedColor = blackOnWhiteStyle,
) {
    // Repeats body1Text's style choice instead of delegating to it, so a style change must be made
    // in both functions. There is no textAlign parameter here.
    styledText(
        text = stringResource(id = textRes),
        style = if (small) TextStyles.MontserratNormal14sp.value else TextStyles.MonserratNormal16sp.value,
        color = color,
        paddingValues = padding
    )
}

@Composable
fun body2Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MontserratBold14sp.value,
        color = blackOnWhiteStyle,
        paddingValues = padding,
    )
}

@Composable
fun body2ResText(textRes: Int, padding: PaddingValues = PaddingValues(0.dp)) {
    body2Text(text = stringResource(id = textRes), padding = padding)
}

@Composable
fun subtitle3Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MontserratNormal14sp.value,
        color = blackOnWhiteStyle,
        paddingValues = padding,
    )
}

@Composable
fun nameMe1Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MonserratBold18sp.value,
        color = blackOnWhiteStyle,
        paddingValues = padding,
    )
}

@Composable
fun nameMe2Text(
    text: String,
    padding: PaddingValues = PaddingValues(0.dp),
    underlined: Boolean = false,
) {
    // underlined toggles TextDecoration.Underline. The ThemedColor is constructed inline, so a new
    // instance is created on every recomposition.
    styledText(
        text = text,
        style = TextStyles.MonserratMedium16sp.value,
        color = ThemedColor.LightDark(ColorPalette.NavyBlue500.value, ColorPalette.Text100.value),
        paddingValues = padding,
        textDecoration = if (underlined) TextDecoration.Underline else TextDecoration.None
    )
}

@Composable
fun nameMe3Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MonserratItalicMedium14sp.value,
        color = ThemedColor.Simple(ColorPalette.Text700.value),
        paddingValues = padding,
    )
}

@Composable
fun nameMe4Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MonserratMedium12sp.value,
        color = ThemedColor.LightDark(ColorPalette.NavyBlue500.value, ColorPalette.Text100.value),
        paddingValues = padding,
    )
}

@Composable
fun nameMe5Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MontserratMedium10sp.value,
        color = ThemedColor.LightDark(ColorPalette.NavyBlue500.value, ColorPalette.Text100.value),
        paddingValues = padding,
    )
}

@Composable
fun nameMe11Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    // Uppercases the text and centres it.
    styledText(
        text = text.uppercase(),
        style = TextStyles.MontserratExtraBold24.value,
        color = ThemedColor.Simple(ColorPalette.Heading900.value),
        paddingValues = padding,
        textAlign = TextAlign.Center
    )
}

@Composable
fun nameMe12Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    // Always centred; unlike nameMe13Text, the caller cannot change the alignment.
    styledText(
        text = text,
        style = TextStyles.MontserratMedium14sp.value,
        color = ThemedColor.Simple(ColorPalette.Text700.value),
        paddingValues = padding,
        textAlign = TextAlign.Center
    )
}

@Composable
fun nameMe13Text(
    text: String,
    padding: PaddingValues = PaddingValues(0.dp),
    textAlign: TextAlign? = null,
) {
    // Alignment comes from the caller, and null leaves it to the style.
    styledText(
        text = text,
        style = TextStyles.MontserratNormal12sp.value,
        color = ThemedColor.Simple(ColorPalette.Text900.value),
        paddingValues = padding,
        textAlign = textAlign
    )
}

@Composable
fun nameMe14Text(text: String, padding: PaddingValues = PaddingValues(0.dp)) {
    styledText(
        text = text,
        style = TextStyles.MontserratNormal10sp.value,
        color = ThemedColor.Simple(ColorPalette.Text900.value),
        paddingValues = padding,
        textAlign = TextAlign.Center
    )
}

/**
 * Mixes a palette entry with Compose's Color.White directly rather than a ColorPalette value.
 */
private val navyBlueDark = ThemedColor.LightDark(ColorPalette.NavyBlue700.value, Color.White)

/**
 * Exposes the private footer colour so other code can reuse the same ThemedColor instance; plain
 * function, callable outside composition.
 */
fun getNavyBlueDark() = navyBlueDark

@Composable
fun footer12NormalText(
    modifier: Modifier = Modifier,
    text: String,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    // The footer variants are among the few wrappers that forward a caller Modifier to styledText.
    styledText(
        modifier = modifier,
        text = text,
        style = TextStyles.MontserratNormal12sp.value,
        color = navyBlueDark,
        paddingValues = padding
    )
}

@Composable
fun footerBold12Text(
    modifier: Modifier = Modifier,
    textId: StringKey,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    // StringKey.value is used as the Android string resource id.
    styledText(
        modifier = modifier,
        text = stringResource(id = textId.value),
        style = TextStyles.MontserratBold12sp.value,
        color = navyBlueDark,
        paddingValues = padding,
    )
}

@Composable
fun footer12NormalResText(
    modifier: Modifier = Modifier,
    textId: StringKey,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    styledText(
        modifier = modifier,
        text = stringResource(id = textId.value),
        style = TextStyles.MontserratNormal12sp.value,
        color = navyBlueDark,
        paddingValues = padding
    )
}

@Composable
fun categoryCaptionText(
    text: String,
    padding: PaddingValues = PaddingValues(0.dp),
    maxLines: Int = Int.MAX_VALUE,
) {
    // Arguments are positional in captionText's order (text, color, padding, maxLines). The text
    // is uppercased before styling and the colour is navyBlueStyle.
    captionText(text.uppercase(), navyBlueStyle, padding, maxLines)
}


@Composable
fun customResText(
    textRes: StringKey,
    style: TextStyle,
    color: ThemedColor = blackOnWhiteStyle,
    textAlign: TextAlign? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration = TextDecoration.None,
) {
    // The only wrapper where the caller supplies the TextStyle. Colour, alignment, padding, line
    // limit and decoration are forwarded unchanged.
    styledText(
        text = stringResource(id = textRes.value),
        style = style,
        color = color,
        paddingValues = padding,
        maxLines = maxLines,
        textDecoration = textDecoration,
        textAlign = textAlign
    )
}

/**
 * Placeholder label of a text field; label is a string resource id.
 */
@Composable
fun labelText(label: Int) {
    // Padding is fixed at zero and the signature has no padding parameter, so spacing must come
    // from the surrounding layout.
    styledText(
        text = stringResource(label),
        style = TextStyles.MontserratMedium14sp.value,
        color = navyBlueHeading,
        paddingValues = PaddingValues(0.dp)
    )
}
