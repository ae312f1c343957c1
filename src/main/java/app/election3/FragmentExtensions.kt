/*
 * Sizes a dialog fragment's window to a percentage of the full display width, with its height
 * wrapping the content.
 */
package app.election3

import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

fun DialogFragment.setWidthPercent(percentage: Int) {
    val percent = percentage.toFloat() / 100
    // Uses system display metrics, not the window's. For example, 95 on a 1080-pixel display gives
    // 1026 pixels.
    val dm = Resources.getSystem().displayMetrics
    val rect = Rect(0, 0, dm.widthPixels, dm.heightPixels)
    val percentWidth = rect.width() * percent
    dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}
