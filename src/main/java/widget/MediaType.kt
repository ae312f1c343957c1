package widget

import b2.d_2
import v0.a_2
import v0.f_2

/**
 * Label defaults to null, so Written carries none.
 */
sealed class MediaType (val label: d_2? = null) {
    data object Written : MediaType()
    data object Video : MediaType(f_2.a(s0.b_2.b_3.a))
    data object Audio : MediaType(a_2.a(s0.b_2.b_3.a))
}
