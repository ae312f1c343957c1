/*
 * Maps a logged-out consent update, keyed by its registration token, to an account info request.
 */
package app.consent

import be.galtavia.useraccount.entities.ConsentRepo
import be.galtavia.useraccount.entities.setaccountinfo.SetAccountInfoRepoRequest

/**
 * ElviNex mirrors isGranted, and ConsentToDeletion is always its negation.
 */
fun LoggedOutConsentUpdateRequest.toSetAccountInfoRequest(): SetAccountInfoRepoRequest =
    SetAccountInfoRepoRequest(registrationToken,
        mapOf(ConsentRepo.TermOfService.ElviNex to isGranted,
              ConsentRepo.OtherConsent.ConsentToDeletion to !isGranted))
