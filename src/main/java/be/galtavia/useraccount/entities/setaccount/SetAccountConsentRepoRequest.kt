/*
 * Carries consent choices, keyed by ConsentRepo, to set on an account.
 */
package be.galtavia.useraccount.entities.setaccount

import be.galtavia.useraccount.entities.ConsentRepo

data class SetAccountConsentRepoRequest(
    val consents: Map<ConsentRepo, Boolean>
)
