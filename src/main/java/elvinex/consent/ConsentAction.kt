/*
 * Sealed outcomes: ask for a signature on a consent, or do nothing.
 */
package elvinex.consent

import app.consent.Consent

internal sealed class ConsentAction {
    data class SignatureRequested(val consent: Consent) : ConsentAction()
    data object DoNothing: ConsentAction()
}
