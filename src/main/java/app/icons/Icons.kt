/*
 * Draws fixed-size, colour-tinted icons from either a bundled drawable resource or a remote URL.
 * Each public function only fixes a size and a ThemedColor, then forwards to a size wrapper or
 * straight to _Icon. _Icon resolves the colour with extractColor, draws the resource with Icon and
 * draws the URL with AsyncImage. The two sources are optional and independent, so passing both
 * draws two images and passing neither draws nothing.
 */
package app.icons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.feature.flags.extractColor
import app.layout2.ColorPalette
import app.layout2.IconType
import coil.compose.AsyncImage
import java.net.URL

/**
 * Shared style values are built once at file level and reused by the functions below; Simple holds
 * a single palette colour.
 */
val whiteStyle = ThemedColor.Simple(ColorPalette.White.value)
val sand700Style = ThemedColor.Simple(ColorPalette.Sand700.value)
/**
 * LightDark holds two palette colours, and extractColor decides which one becomes the tint.
 */
val text700Style = ThemedColor.LightDark(ColorPalette.Text700.value, ColorPalette.White600.value)

/**
 * Each style is named by its first colour, and the second argument varies per style; for example,
 * NavyBlue500 is paired with Heading300.
 */
val navyBlue400Style = ThemedColor.LightDark(ColorPalette.NavyBlue400.value, ColorPalette.NavyBlue100.value)
val navyBlue500Style = ThemedColor.LightDark(ColorPalette.NavyBlue500.value, ColorPalette.Heading300.value)
val navyBlue900Style = ThemedColor.LightDark(ColorPalette.NavyBlue900.value, ColorPalette.White600.value)

/**
 * This is the only public entry point that forwards a caller Modifier, and that Modifier reaches
 * the resource Icon but not the remote image.
 */
@Composable
fun whiteIcon32(
    modifier: Modifier = Modifier,
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon32(modifier = modifier, iconType = iconType, url = url, contentDescription = contentDescription, padding = padding, style = whiteStyle)

/**
 * Padding is applied outside the fixed size, so a 24dp icon with PaddingValues(4.dp) takes 32dp of
 * layout in each direction.
 */
@Composable
fun text700Icon24(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon(iconType = iconType, url = url, contentDescription = contentDescription, size = 24.dp, padding = padding, style = text700Style)

/**
 * There is no 8dp size wrapper, so this calls _Icon directly with an explicit size.
 */
@Composable
fun sand700Icon8(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon(iconType = iconType, url = url, contentDescription = contentDescription, size = 8.dp, padding = padding, style = sand700Style)

/**
 * A resource is required here and no URL is passed, so url stays null and only the Icon branch of
 * _Icon can draw.
 */
@Composable
fun whiteIcon16(
    iconRes: IconType,
    contentDescription: String? = null,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon16(iconType = iconRes, contentDescription = contentDescription, padding = padding, style = whiteStyle)

@Composable
fun navyBlue400Icon16(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon16(iconType = iconType, url = url, contentDescription = contentDescription, padding = padding, style = navyBlue400Style)

@Composable
fun navyBlue500Icon24(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon(iconType = iconType, url = url, contentDescription = contentDescription, size = 24.dp, padding = padding, style = navyBlue500Style)

/**
 * The LightDark style is built inline here rather than reusing navyBlue500Style, and it pairs
 * NavyBlue500 with White instead of Heading300.
 */
@Composable
fun navyBlue500Icon20(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon20(iconType = iconType, url = url, contentDescription = contentDescription, padding = padding, style = ThemedColor.LightDark(ColorPalette.NavyBlue500.value, ColorPalette.White.value))

/**
 * With a Color.Unspecified tint, Icon draws the resource in its own colours and _Icon leaves the
 * remote image without a colour filter.
 */
@Composable
fun unspecifiedIcon32(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon32(iconType = iconType, url = url, contentDescription = contentDescription, padding = padding, style = ThemedColor.Simple(Color.Unspecified))

@Composable
fun unspecifiedIcon20(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon20(iconType = iconType, url = url, contentDescription = contentDescription, padding = padding, style = ThemedColor.Simple(Color.Unspecified))

@Composable
fun navyBlue900Icon32(
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp)
) = _Icon32(iconType = iconType, url = url, contentDescription = contentDescription, padding = padding, style = navyBlue900Style)

// Internal functions to render icons according to different style
@Composable
private fun _Icon(
    iconType: IconType?,
    url: URL?,
    contentDescription: String?,
    size: Dp,
    padding: PaddingValues,
    style: ThemedColor,
    modifier: Modifier = Modifier
) {
    // The resource branch runs only when iconType is non-null, and its value is used as the
    // drawable resource id passed to painterResource.
    iconType?.let {
        Icon(
            painter = painterResource(id = it.value),
            contentDescription = contentDescription,
            modifier = modifier
                .padding(padding)
                .size(size),
            tint = style.extractColor()
        )
    }
    // The remote image does not take the caller's modifier
    url?.let {
        // The same style tints the remote image unless its colour is unspecified, so a multicoloured
        // remote image is drawn in that one colour.
        AsyncImage(
            model = it.toString(),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(padding)
                .size(size),
            contentScale = ContentScale.Fit,
            colorFilter = style.extractColor().let { c -> if (c == Color.Unspecified) null else ColorFilter.tint(c) }
        )
    }
}

/**
 * The size wrappers differ only in the size they fix, and this one and _Icon16 also pass a
 * modifier through.
 */
@Composable
private fun _Icon32(
    modifier: Modifier = Modifier,
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp),
    style: ThemedColor
) = _Icon(
    modifier = modifier,
    iconType = iconType,
    url = url,
    contentDescription = contentDescription,
    padding = padding,
    style = style,
    size = 32.dp,
)

/**
 * There is no modifier parameter, so every 20dp icon gets the default Modifier.
 */
@Composable
private fun _Icon20(
    iconType: IconType?,
    url: URL?,
    contentDescription: String?,
    padding: PaddingValues,
    style: ThemedColor
) = _Icon(
    iconType = iconType,
    url = url,
    contentDescription = contentDescription,
    padding = padding,
    style = style,
    size = 20.dp,
)

/**
 * The 16dp wrapper is used by both whiteIcon16, which sends only a resource, and
 * navyBlue400Icon16, which may send a resource, a URL or both.
 */
@Composable
private fun _Icon16(
    modifier: Modifier = Modifier,
    iconType: IconType? = null,
    url: URL? = null,
    contentDescription: String?,
    padding: PaddingValues = PaddingValues(0.dp),
    style: ThemedColor
) = _Icon(
    modifier = modifier,
    iconType = iconType,
    url = url,
    contentDescription = contentDescription,
    padding = padding,
    style = style,
    size = 16.dp,
)
