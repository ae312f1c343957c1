@file:JvmName("ComposeValues")

package app.layout2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Java cannot call Compose functions whose JVM names are mangled for value classes (Color, Dp).
 * These take plain numbers; a Color comes back boxed, so a Java getter returning it reads as a
 * Color in Kotlin. [value] is a Color's packed value (what ColorKt.Color(long) returns).
 */
fun boxedColor(value: Long): Color? = Color(value.toULong())

fun roundedCornerShape(dp: Int): RoundedCornerShape = RoundedCornerShape(dp.dp)
