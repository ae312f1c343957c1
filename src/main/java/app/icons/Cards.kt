/*
 * Wraps Material 3 Card in two clickable, full-width cards that wrap their content's height and
 * share the RoundedCorner4 shape, with the caller's padding applied outside the card surface.
 * ElevatedCard fills with the themed cardColors pair and a fixed elevation, while FlatCard is
 * transparent and keeps the default elevation.
 */
package app.icons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.feature.flags.extractColor
import app.layout2.ColorPalette
import app.layout2.ShapeType
import androidx.compose.ui.graphics.Color

/**
 * A light/dark pair of palette colours, turned into one colour by extractColor inside
 * ElevatedCard.
 */
val cardColors = ThemedColor.LightDark(ColorPalette.White600.value, ColorPalette.NavyBlue900.value)

@Composable
fun ElevatedCard(padding: PaddingValues = PaddingValues(0.dp), onClick: () -> Unit, content: @Composable () -> Unit) {
    // The six 12.dp values set the same elevation for every interaction state, so the shadow does
    // not change on press, focus, hover, drag or disable.
    Card(onClick = onClick, modifier = Modifier.padding(padding).wrapContentHeight().fillMaxWidth(), shape = ShapeType.RoundedCorner4.value, elevation = CardDefaults.cardElevation(12.dp, 12.dp, 12.dp, 12.dp, 12.dp, 12.dp), colors = CardDefaults.cardColors(containerColor = cardColors.extractColor())) {
       content()
    }

}

@Composable
fun FlatCard(padding: PaddingValues = PaddingValues(0.dp), onClick: () -> Unit, content: @Composable () -> Unit) {
    // Same layout and shape as ElevatedCard, but with a transparent container.
    Card(onClick = onClick, modifier = Modifier.padding(padding).wrapContentHeight().fillMaxWidth(), shape = ShapeType.RoundedCorner4.value, colors = CardDefaults.cardColors(containerColor = Color.Transparent)) {
       content()
    }
}
