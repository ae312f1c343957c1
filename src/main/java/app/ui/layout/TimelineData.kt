/*
 * Pairs an optional time label with composable content to render.
 */
package app.ui.layout

import androidx.compose.runtime.Composable

data class TimelineData(
    val time: String?,
    val content: @Composable () -> Unit,
)
