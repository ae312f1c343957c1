package settings.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

private class ScrollToSectionCoroutine(
    private val scrollState: ScrollState,
    private val offsetState: MutableFloatState,
    private val flagState: MutableState<Boolean>
) {
    // Scrolls to the stored section offset once it is known, then marks the scroll as done.
    suspend fun run() {
        // 0f means the offset is not known yet; nothing scrolls and the flag stays unchanged.
        if (offsetState.floatValue != 0f) {
            // Rounded to whole pixels, e.g. 240.6f scrolls to 241.
            scrollState.scrollTo(offsetState.floatValue.roundToInt())
            flagState.value = true
        }
    }
}
