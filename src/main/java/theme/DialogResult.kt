package theme

import android.content.DialogInterface
import app.theme.DialogListenerDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Thrown by [awaitDialogResult] when the dialog is cancelled instead of a button being clicked. */
class DialogCancelledException : Exception("dialog cancelled")

/**
 * Suspends until the dialog this dispatcher listens to reports a button click, and returns the
 * button (DialogInterface.BUTTON_*); throws [DialogCancelledException] when the dialog is cancelled.
 */
suspend fun DialogListenerDispatcher.awaitDialogResult(): Int = suspendCancellableCoroutine { cont ->
    val listener = object : DialogListenerDispatcher.DialogListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (cont.isActive) cont.resume(which)
        }

        override fun onCancel(dialog: DialogInterface) {
            if (cont.isActive) cont.resumeWithException(DialogCancelledException())
        }

        override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {}
        override fun onDismiss(dialog: DialogInterface) {}
        override fun onShow(dialog: DialogInterface) {}
    }
    addListener(listener)
    cont.invokeOnCancellation { removeListener(listener) }
}
