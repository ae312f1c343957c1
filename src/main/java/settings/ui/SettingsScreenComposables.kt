/*
 * Holds composable lambdas as fixed values in a single object, so callers reuse the same
 * instances. Four RowScope blocks each show one string resource as text, which suits button
 * content.
 */
package settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import settings.R

internal object SettingsScreenComposables {
    /**
     * Emits nothing, so it can be passed where some composable content is required.
     */
    internal val lambda1: @Composable () -> Unit = {}



    /**
     * RowScope receiver lets this serve directly as the content slot of a Row-based composable.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.settings_cookie_button))
    }



    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.modify))
    }



    internal val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.settings_election_notifications_button)
        )
    }



    internal val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.settings_notification_advance_settings)
        )
    }



    internal val lambda6: @Composable () -> Unit = {}

}
