package app.ui2

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat

/**
 * Determines whether the current [Activity] was launched externally.
 * A VIEW intent referred by this app itself does not count as an external launch.
 */
fun Activity.isExternalLaunch(): Boolean {
    val intent = intent ?: return false
    return when (intent.action) {
        Intent.ACTION_MAIN -> true
        Intent.ACTION_VIEW -> {
            if (intent.data == null) false else {
                val referrer = ActivityCompat.getReferrer(this)
                // With data present, only a referrer that is an android-app URI with this package
                // as host counts as internal. A null referrer counts as external.
                !(referrer != null && referrer.scheme == "android-app" && referrer.host == packageName)
            }
        }

        else -> false
    }
}
