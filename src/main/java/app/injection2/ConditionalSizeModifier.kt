package app.injection2

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Replaces the incoming modifier with a fresh fixed-height one.
object ConditionalSizeModifier: (Modifier) -> Modifier {
    /**
     * Always 136 dp tall, matching the row height in ElevatedRadioCard.
     */
    override fun invoke(conditional: Modifier): Modifier =
        Modifier.height(136.dp)
}
