/*
 * Supplies the overflow button's content: a 24 dp vertical-dots icon tinted with the palette's
 * white and given no content description.
 */
package app.dropdown

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout2.ColorPalette
import androidx.compose.ui.unit.dp

object DropDownMenuTopBarIconSingletons {

    /**
     * As an object property, the same lambda instance is handed to every button.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.White.value
        )
    }
}
