/*
 * Holds RowScope content that shows the subscribe button label from string resources.
 */
package newsletter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Suppress("UndocumentedPublicProperty")
internal object NewsletterComposables {
    /**
     * Kept in an object, so every caller reuses one lambda instance.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.newsletter_widget_subscribe_button))
    }
}
