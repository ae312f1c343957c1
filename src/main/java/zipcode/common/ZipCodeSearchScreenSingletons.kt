package zipcode.common

import androidx.compose.runtime.Composable

/**
 * Kept in an object so every use shares one lambda instance.
 */
internal object ZipCodeSearchScreenSingletons {
    // Decorative icon, shown without a content description
    val lambda1: @Composable () -> Unit = {
        y0.j0_2.b(u0.b_2.a(s0.b_2.a_2), null)
    }
}
