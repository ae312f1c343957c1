package app.accountdeletion

import androidx.fragment.app.FragmentManager
import be.galtavia.graphik.Consent

/**
 * Shows the mandatory consents dialog, reusing the instance already attached to this manager.
 * Refusing leads to the account deletion dialog.
 */
internal fun FragmentManager.showMandatoryConsents(
    consent: Consent,
    onConsentGrantedListener: () -> Unit,
    onConsentDeniedListener: () -> Unit
) {
    val dialogFragment =
        findFragmentByTag("MandatoryConsentsDialogFragment") as? MandatoryConsentsDialogFragment
            ?: MandatoryConsentsDialogFragment.newInstance(consent).apply {
                show(this@showMandatoryConsents, "MandatoryConsentsDialogFragment")
            }
    dialogFragment.onAcceptedListener = {
        dialogFragment.dismiss()
        onConsentGrantedListener()
    }
    dialogFragment.onRefuseListener = {
        dialogFragment.dismiss()
        showAccountDeletionConsents(consent, onConsentGrantedListener, onConsentDeniedListener)
    }
}
