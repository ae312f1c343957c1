/*
 * Holds one composable lambda that draws the filled close icon, kept in an object so every caller
 * shares that one instance.
 */
package zipcode.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ZipCodeSearchScreenSingletons {
    // Decorative icon, shown without a content description
    val lambda1: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, null)
    }
}
