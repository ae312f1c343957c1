/*
 * Each call creates a new Compose boolean state that starts at false.
 */
package settings.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FalseBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
