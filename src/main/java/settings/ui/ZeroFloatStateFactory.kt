/*
 * Each call creates a new Compose float state holding 0f.
 */
package settings.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

private object ZeroFloatStateFactory : () -> MutableFloatState {
    override fun invoke(): MutableFloatState = mutableFloatStateOf(0f)
}
