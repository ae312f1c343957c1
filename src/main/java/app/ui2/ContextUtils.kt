/*
 * Extension helpers on Context that find the hosting Activity through wrapper chains and read
 * single boolean or color attributes from a theme style.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Recurses through base contexts and returns null if the chain ends without reaching an Activity.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun Context.getBooleanFromTheme(@AttrRes attr: Int, @StyleRes style: Int = 0): Boolean {
    val typedArray = obtainStyledAttributes(style, intArrayOf(attr))
    try {
        // Index 0 is the only requested attr; an unset attribute yields false, and finally
        // recycles the array even if reading throws.
        return typedArray.getBoolean(0, false)
    } finally {
        typedArray.recycle()
    }
}

fun Context.getColorFromTheme(@AttrRes attr: Int, @StyleRes style: Int = 0): Int {
    val typedArray = obtainStyledAttributes(style, intArrayOf(attr))
    try {
        return typedArray.getColor(0, 0)
    } finally {
        typedArray.recycle()
    }
}

fun Context.isLightTheme(): Boolean {
    return getBooleanFromTheme(androidx.appcompat.R.attr.isLightTheme)
}
