package app.accountdeletion

import androidx.fragment.app.FragmentManager
import be.galtavia.graphik.Consent

/**
 * Shows the account deletion dialog, reusing the instance already attached to this manager.
 * Confirming reports the refusal, cancelling goes back to the mandatory consents dialog.
 */
internal fun FragmentManager.showAccountDeletionConsents(
    consent: Consent,
    onConsentGrantedListener: () -> Unit,
    onConsentDeniedListener: () -> Unit,
) {
    val dialogFragment = findFragmentByTag("AccountDeletionDialogFragment") as? AccountDeletionDialogFragment
        ?: AccountDeletionDialogFragment.newInstance().apply {
            show(this@showAccountDeletionConsents, "AccountDeletionDialogFragment")
        }
    dialogFragment.confirmAction = {
        dialogFragment.dismiss()
        onConsentDeniedListener()
    }
    dialogFragment.cancelAction = {
        dialogFragment.dismiss()
        showMandatoryConsents(consent, onConsentGrantedListener, onConsentDeniedListener)
    }
}
