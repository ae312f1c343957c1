package settings.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import topbar.CenteredTopBar

private class FinishActivityContent(
    private val activity: Activity?
) {
    @Composable
    fun renderDismissButton() {
        // With a null activity the navigation click does nothing.
        CenteredTopBar(
            onNavigationClick = {
                activity?.finish()
            }
        )
    }
}
