/*
 * Creates a new MutableState holding an empty string on each call.
 */
package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TextStateInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
