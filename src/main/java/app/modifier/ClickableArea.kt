package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Makes the whole area of the element a tap target that runs onClick.
 */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
