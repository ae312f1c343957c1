package app.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.layout2.BackgroundColor
import app.layout2.ImageResource

/**
 * Draws [image] cropped to the size the content gives the box, then the content on top of it.
 */
@Composable
fun ImageBackground(modifier: Modifier = Modifier, image: ImageResource, content: @Composable () -> Unit) {
    Box(modifier) {
        Image(
            painter = painterResource(image.value),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        content()
    }
}

/**
 * The content on a plain [color] background.
 */
@Composable
fun BackgroundBox(modifier: Modifier = Modifier, color: BackgroundColor, content: @Composable () -> Unit) {
    Box(modifier.background(color.value)) {
        content()
    }
}
