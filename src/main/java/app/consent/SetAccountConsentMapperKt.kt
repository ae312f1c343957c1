/*
 * Maps a consent update to an account consent request.
 */
package app.consent

import be.galtavia.useraccount.entities.ConsentRepo
import be.galtavia.useraccount.entities.setaccount.SetAccountConsentRepoRequest

/**
 * The two flags are always opposite: granting yields ElviNex true and ConsentToDeletion false.
 */
fun ConsentUpdateRequest.toSetAccountConsentRequest(): SetAccountConsentRepoRequest =
    SetAccountConsentRepoRequest(mapOf(ConsentRepo.TermOfService.ElviNex to isGranted,
                                       ConsentRepo.OtherConsent.ConsentToDeletion to !isGranted))
