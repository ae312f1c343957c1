/*
 * Draws two small decorations from fixed palette colours: a full-width 1dp rule and a 3dp round
 * dot.
 */
package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout2.ColorPalette

@Composable
fun Divider(padding: PaddingValues = PaddingValues(0.dp)) {
    // Padding comes before fillMaxWidth, so it insets the line from the edges instead of adding
    // space around a full-width line.
    Box(modifier = Modifier.padding(padding).fillMaxWidth().height(1.dp)
        .background(ColorPalette.Blue100.value))
}

/**
 * The small dot between two captions on one line, as between a date and a reading time.
 */
@Composable
fun Separator() {
    // Painting the background with CircleShape turns the 3dp square into a round dot.
    Box(modifier = Modifier.size(3.dp).background(ColorPalette.Sand700.value, CircleShape))
}
