package app.accountdeletion

import be.galtavia.graphik.Consent

/**
 * ConsentsDialogFragment for a mandatory consent.
 */
internal class MandatoryConsentsDialogFragment : ConsentsDialogFragment() {

    override var onAcceptedListener: (() -> Unit)? = null
    override var onRefuseListener: (() -> Unit)? = null

    override val isMandatory = true

    companion object Factory {
        /**
         * Factory to create a [MandatoryConsentsDialogFragment] instance
         *
         * @param consent the consent to be displayed in the dialog
         */
        fun newInstance(consent: Consent): MandatoryConsentsDialogFragment {
            return MandatoryConsentsDialogFragment().apply {
                arguments = Args(consent).toBundle()
            }
        }
    }
}
