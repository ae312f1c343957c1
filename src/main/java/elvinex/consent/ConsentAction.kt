package elvinex.consent

import app.consent.Consent2

/**
 * Outcome of a consent check: either ask the user to sign the given consent or do nothing.
 */
internal sealed class ConsentAction {
    data class SignatureRequested(val consent: Consent2) : ConsentAction()
    data object DoNothing: ConsentAction()
}
