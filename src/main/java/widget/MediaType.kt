/*
 * Tags article media with an optional Material outlined icon: Video gets a play circle, Audio gets
 * headphones, and Written keeps a null label.
 */
package widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Headphones
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.ui.graphics.vector.ImageVector

sealed class MediaType (val label: ImageVector? = null) {
    data object Written : MediaType()
    data object Video : MediaType(Icons.Outlined.PlayCircle)
    data object Audio : MediaType(Icons.Outlined.Headphones)
}
