/*
 * Forwards the hosting lifecycle's resume and pause events to callbacks supplied by the caller.
 */
package app.resources2

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

@Composable
fun Analytics(
    onResume: () -> Unit = {},
    onPause: () -> Unit = {}
) {
    // This fires on every resume, not only the first.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onResume()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        onPause()
    }
}
