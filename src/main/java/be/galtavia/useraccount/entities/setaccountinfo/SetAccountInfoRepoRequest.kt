/*
 * Pairs a registration token with the consent choices to submit.
 */
package be.galtavia.useraccount.entities.setaccountinfo

import be.galtavia.useraccount.entities.ConsentRepo

data class SetAccountInfoRepoRequest(
    val registrationToken: String,
    val consents: Map<ConsentRepo, Boolean>
)
