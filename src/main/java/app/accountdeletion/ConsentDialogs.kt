/*
 * Shows the optional-consents dialog, reusing one already attached under the tag, and routes its
 * accept and later buttons to dismiss it before calling the matching callback.
 */
package app.accountdeletion

import androidx.fragment.app.FragmentManager
import be.galtavia.graphik.Consent

fun showConsentDialog(
    manager: FragmentManager,
    consent: Consent,
    onConsentGrantedListener: () -> Unit,
    onCancelListener: () -> Unit,
) {
    // A dialog found by tag keeps the consent it was created with; only its two listeners are
    // replaced on each call.
    val dialog = (manager.findFragmentByTag("OptionalConsentsDialogFragment")
        as? OptionalConsentsDialogFragment)
        ?: OptionalConsentsDialogFragment.newInstance(consent).also {
            it.show(manager, "OptionalConsentsDialogFragment")
        }

    dialog.onAcceptedListener = {
        dialog.dismiss()
        onConsentGrantedListener()
    }
    dialog.onLaterListener = {
        dialog.dismiss()
        onCancelListener()
    }
}
