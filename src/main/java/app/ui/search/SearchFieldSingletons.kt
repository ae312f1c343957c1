/*
 * Keeps one shared composable lambda that draws the search icon through navyBlue900Icon32 with 4
 * dp padding, so every caller reuses the same lambda instance.
 */
package app.ui.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.icons.navyBlue900Icon32
import app.layout2.IconType

object SearchFieldSingletons {
    val searchIcon: @Composable () -> Unit = {
        navyBlue900Icon32(
            iconType = IconType.Search,
            contentDescription = "Recherche",
            padding = PaddingValues(4.dp),
        )
    }
}
