/*
 * Names the consents this code handles, split into terms of service and other consents.
 */
package be.galtavia.useraccount.entities

sealed class ConsentRepo {
  sealed class TermOfService : ConsentRepo() {
    data object ElviNex : TermOfService()
  }

  sealed class OtherConsent : ConsentRepo() {
    data object ConsentToDeletion : OtherConsent()
  }
}
