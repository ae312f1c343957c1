package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes

/**
 * Reads a colour state list resource with the given context's theme.
 */
object ColorCompat {
    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList = context.getColorStateList(id)
}
