/*
 * Draws one top-bar action as a clickable icon, loading the icon type's value as a drawable
 * resource and showing it at 24 dp.
 */
package topbar2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.layout2.IconType

@Composable
fun TopBarActionView(iconRes: IconType, onPressListener: () -> Unit) {
    // A press calls the caller's listener through this lambda and does nothing else.
    IconButton(onClick = { onPressListener() }) {
        Image(
            painter = painterResource(iconRes.value),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}
