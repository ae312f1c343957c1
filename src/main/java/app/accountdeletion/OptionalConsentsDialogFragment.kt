package app.accountdeletion

import be.galtavia.graphik.Consent

/**
 * ConsentsDialogFragment for an optional consent.
 */
internal class OptionalConsentsDialogFragment : ConsentsDialogFragment() {

    override var onAcceptedListener: (() -> Unit)? = null
    override var onLaterListener: (() -> Unit)? = null

    override val isMandatory = false

    companion object Factory {
        /**
         * Factory to create a [OptionalConsentsDialogFragment] instance
         *
         * @param consent the consent to be displayed in the dialog
         */
        fun newInstance(consent: Consent): OptionalConsentsDialogFragment {
            return OptionalConsentsDialogFragment().apply {
                arguments = Args(consent).toBundle()
            }
        }
    }
}
