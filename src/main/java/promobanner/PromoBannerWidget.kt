/*
 * Draws a promotional banner inside an app theme chosen by a ThemeMode, resolving one background
 * color and passing it with the same image, texts and click callback to a compact, medium or
 * expanded layout that SizedContent picks. The remaining composables are building blocks for such
 * banners: an action button, title, subtitle, a remote illustration and a centered drawable
 * backdrop. The button, title, subtitle and illustration emit nothing when their text or URL is
 * null, so callers can pass optional fields straight through.
 */
package promobanner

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
import androidx.compose.ui.unit.dp
import app.icons.AppTheme
import app.icons.ThemeColors
import app.icons.WrapperImageFromUrl
import app.layout2.SizedContent
import app.layout2.ThemeMode
import xb.R
import java.net.URL

@Composable
fun PromoBannerWidget(
    themeType: ThemeMode,
    backgroundColor: Int? = null,
    imageUrl: String?,
    imageDescription: String? = null,
    title: String?,
    subtitle: String?,
    buttonText: String?,
    onClick: () -> Unit,
) {
    // The background is resolved inside AppTheme so that the primary color fallback comes from the
    // colorScheme of the chosen theme mode.
    AppTheme(themeMode = themeType) {
        val background =
            if (backgroundColor == null) {
                MaterialTheme.colorScheme.primary
            } else {
                // The Int is read as packed ARGB, so 0xFF2196F3.toInt() is opaque blue, while
                // 0x2196F3 has zero alpha and draws fully transparent.
                Color(backgroundColor)
            }

        // All three variants get the same resolved color, texts and callback; only the parameter
        // names differ between the compact and tablet composables.
        SizedContent(
            content = {
                PromoBanner(
                    containerColor = background,
                    imageUrl = imageUrl,
                    imageDescription = imageDescription,
                    title = title,
                    subtitle = subtitle,
                    actionLabel = buttonText,
                    onClick = onClick,
                )
            },
            medium = {
                SmallTabletPromoBannerWidget(
                    color = background,
                    imageUrl = imageUrl,
                    description = imageDescription,
                    title = title,
                    subtitle = subtitle,
                    buttonText = buttonText,
                    onClick = onClick,
                )
            },
            expanded = {
                LargeTabletPromoBannerWidget(
                    color = background,
                    imageUrl = imageUrl,
                    description = imageDescription,
                    title = title,
                    subtitle = subtitle,
                    buttonText = buttonText,
                    onClick = onClick,
                )
            },
        )
    }
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String?,
    onClick: () -> Unit,
) {
    // Returning early leaves no button and no padded gap in the layout.
    if (text == null) return

    Button(
        onClick = onClick,
        modifier =
            modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        colors = ThemeColors.colors,
    ) { Text(text) }
}

@Composable
fun Title(text: String?) {
    if (text == null) return

    Text(
        text = text,
        modifier =
            Modifier
                .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
fun Subtitle(text: String?) {
    if (text == null) return

    Text(
        text = text,
        modifier =
            Modifier
                .padding(horizontal = 16.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun Illustration(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String? = null,
) {
    // An empty string is skipped as well, since URL("") would throw for lacking a protocol.
    if (url == null || url.isEmpty()) return
    WrapperImageFromUrl(
        modifier = modifier,
        url = URL(url),
        contentScale = ContentScale.Crop,
        contentDescription = contentDescription,
    )
}

@Composable
fun BoxScope.PromoBannerBackgroundImage() {
    // A null contentDescription marks the image as decorative, and align works only because the
    // receiver is a BoxScope.
    Image(
        modifier =
            Modifier
                .align(Alignment.Center),
        painter = painterResource(id = R.drawable.promo_banner_background),
        contentDescription = null,
    )
}
