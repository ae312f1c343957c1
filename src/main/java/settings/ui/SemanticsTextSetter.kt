/*
 * Used as a semantics block, this sets the node's content description to the stored text for
 * accessibility services.
 */
package settings.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class SemanticsTextSetter(
    private val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = text
    }
}
