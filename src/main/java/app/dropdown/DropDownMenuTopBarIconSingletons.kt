package app.dropdown

import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import app.layout2.ColorPalette
import j3.h_2

object DropDownMenuTopBarIconSingletons {

    /**
     * Built once in this object, so every recomposition passes the same content lambda to the
     * button.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = u0.e_2.a(s0.b_2.a.a()),
            contentDescription = null,
            modifier = f_2.p(e_2.a_7, h_2.k(24)),
            tint = ColorPalette.White.value
        )
    }
}
