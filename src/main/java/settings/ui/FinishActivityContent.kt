/*
 * Draws a centred top bar whose navigation click closes the given activity.
 */
package settings.ui

import android.app.Activity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import topbar.CenteredTopBar

private class FinishActivityContent(
    private val activity: Activity?
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderDismissButton() {
        // With a null activity the click does nothing, because finish is only reached through a
        // safe call.
        CenteredTopBar(
            onNavigationClick = {
                activity?.finish()
            }
        )
    }
}
