package settings.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import u2.v_2

/**
 * Holds the text so the semantics block can apply it later.
 */
private class SemanticsTextSetter(
    private val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        v_2.Q(p1, text)
    }
}
