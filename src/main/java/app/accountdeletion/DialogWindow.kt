package app.accountdeletion

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

/**
 * Lets the consent and deletion dialogs draw their own surface across the screen's width.
 */
internal fun Dialog.configure() {
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
