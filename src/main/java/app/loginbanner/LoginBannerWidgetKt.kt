/*
 * Builds a login promo banner from small composables, each falling back to a bundled resource when
 * its input is null or blank. The title, subtitle and button text fall back to string resources,
 * and the illustration falls back to a packaged image when no URL is given. LoginBannerWidget
 * wraps everything in AppTheme and resolves the background color once. It then hands the same
 * values to SizedContent as a mobile layout and an expanded tablet layout.
 */
package app.loginbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.AppTheme
import app.icons.ThemeColors
import app.icons.WrapperImageFromUrl
import app.icons.WrapperImage
import app.layout2.ColorPalette
import app.layout2.ImageResource
import app.layout2.SizedContent
import app.layout2.ThemeMode
import app.resources.R
import java.net.URL

/**
 * Declared on BoxScope so that align is available; the image is pinned to the bottom-end corner
 * and has no content description.
 */
@Composable
fun BoxScope.BackgroundImage() {
    Image(
        painter = painterResource(R.drawable.promo_banner_background),
        contentDescription = null,
        modifier = Modifier.Companion.align(Alignment.Companion.BottomEnd),
    )
}

@Composable
fun Illustration(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String? = null,
) {
    // isNullOrBlank also treats a whitespace-only URL such as " " as absent, so the packaged
    // LoginBannerWidgetImage is shown with no description.
    if (url.isNullOrBlank()) {
        WrapperImage(
            modifier,
            ImageResource.LoginBannerWidgetImage,
            null,
            ContentScale.Companion.FillHeight,
        )
    } else {
        // The URL is built only for non-blank input; java.net.URL throws MalformedURLException
        // when the string has no known protocol.
        WrapperImageFromUrl(
            modifier = modifier,
            url = URL(url),
            contentScale = ContentScale.Companion.FillHeight,
            contentDescription = contentDescription,
        )
    }
}

@Composable
fun Title(
    color: Color?,
    text: String?,
) {
    // A blank title such as " " fails the takeIf check and shows the login_banner_title string
    // instead.
    Text(
        modifier = Modifier.Companion.padding(horizontal = 16.dp),
        text = text.takeIf { !it.isNullOrBlank() } ?: stringResource(R.string.login_banner_title),
        // Only whether a color is given decides the text color.
        color = if (color == null) Color.Companion.Unspecified else Color.Companion.White,
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
fun Subtitle(
    color: Color?,
    text: String?,
) {
    // The same fallback rule as in Title applies, with login_banner_subtitle as the default text.
    Text(
        modifier = Modifier.Companion.padding(horizontal = 16.dp),
        text = text.takeIf { !it.isNullOrBlank() }
            ?: stringResource(R.string.login_banner_subtitle),
        // Only whether a color is given decides the text color.
        color = if (color == null) Color.Companion.Unspecified else Color.Companion.White,
        style = MaterialTheme.typography.titleSmall,
    )
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String?,
    onClick: () -> Unit,
) {
    // Padding is applied on the start, end and bottom but not the top, so the button sits directly
    // under the text above it.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom =  16.dp),
        colors = ThemeColors.getColors(),
    ) {
        // The label falls back to login_banner_button_title when the text is null or blank.
        Text(text = text.takeIf { !it.isNullOrBlank() }
            ?: stringResource(R.string.login_banner_button_title))
    }
}

@Composable
fun LoginBannerWidget(
    themeType: ThemeMode,
    backgroundColor: Int? = null,
    title: String?,
    subtitle: String? = null,
    imageUrl: String?,
    imageContentDescription: String?,
    buttonText: String?,
    onClick: () -> Unit,
) {
    AppTheme(themeType) {
        // backgroundColor is read as a packed ARGB Int through Color(Int); when it is null,
        // NavyBlue500 is used.
        val srcColor: Color =
            backgroundColor?.let { Color(it) } ?: ColorPalette.NavyBlue500.value

        // Both lambdas ignore their parameter and receive identical arguments, so a new banner
        // input must be passed through in both places.
        SizedContent(
            content = { _ ->
                MobileLoginBannerWidget(
                    backgroundColor = srcColor,
                    title = title,
                    subtitle = subtitle,
                    imageUrl = imageUrl,
                    imageDescription = imageContentDescription,
                    buttonLabel = buttonText,
                    onClick = onClick,
                )
            },
            expanded = { _ ->
                TabletLoginBannerWidget(
                    backgroundColor = srcColor,
                    title = title,
                    subtitle = subtitle,
                    imageUrl = imageUrl,
                    imageDescription = imageContentDescription,
                    buttonLabel = buttonText,
                    onClick = onClick,
                )
            },
        )
    }
}
