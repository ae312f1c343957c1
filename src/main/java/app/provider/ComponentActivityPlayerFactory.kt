/*
 * Builds the update manager returned as an ErrorSource; the given Activity is cast to
 * ComponentActivity, so any other Activity type throws ClassCastException.
 */
package app.provider

import android.app.Activity
import androidx.activity.ComponentActivity
import config.ConfigProvider
import config.ErrorSource
import config.GooglePlayUpdateManager

internal object ComponentActivityPlayerFactory {
    fun createPlayer(configProvider: ConfigProvider, activity: Activity): ErrorSource =
        GooglePlayUpdateManager(
            latestVersion = 5190307,
            configProvider = configProvider,
            activity = activity as ComponentActivity,
        )
}
