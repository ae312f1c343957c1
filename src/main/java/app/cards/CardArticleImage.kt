/*
 * Draws caller-supplied image content centred in a Box. For video and audio content, it also draws
 * a circular media badge centred on top of the image. Text content, and any other content type,
 * shows only the image. The badge's icon comes from mapping the content type to a media type.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.whiteIcon32
import app.layout2.ShapeType
import media.mapping.toMediaType
import app.search.CardArticleViewData.ContentType

/**
 * Displays [imageContent] and, for video and audio content, a media icon on top of it.
 */
@Composable
fun CardArticleImage(
    modifier: Modifier = Modifier,
    contentType: ContentType,
    imageContent: @Composable () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // This is drawn first, so the badge drawn after it sits on top of the image.
        imageContent()

        // Only Video and Audio pass both checks. Every other type falls through with no badge.
        if (contentType != ContentType.Text) {
            if (contentType == ContentType.Video || contentType == ContentType.Audio) {
                // The clip comes before the background, so the half-transparent black fill stays
                // inside the 64dp circle. The 4dp white border follows the same circular shape.
                Box(
                    Modifier
                        .size(64.dp)
                        .clip(ShapeType.Circular.value)
                        .border(4.dp, Color.White, ShapeType.Circular.value)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center,
                ) {
                    // If the mapping returns null, the badge circle is still drawn, just without
                    // an icon.
                    contentType.toMediaType()
                        ?.let { whiteIcon32(iconType = it, contentDescription = null) }
                }
            }
        }
    }
}
