package app.colors

import androidx.compose.ui.graphics.Color

/**
 * A colour written as "#RRGGBB" or "#AARRGGBB"; null stays null.
 */
fun String?.toColor(): Color? = this?.let { Color(android.graphics.Color.parseColor(it)) }
