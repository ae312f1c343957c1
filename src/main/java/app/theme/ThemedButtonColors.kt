package app.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

/**
 * Button colours of the current theme: primary container with on-primary content.
 */
@Composable
fun themedButtonColors(): ButtonColors = ButtonDefaults.buttonColors()
