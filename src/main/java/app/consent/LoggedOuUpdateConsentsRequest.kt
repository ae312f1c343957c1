/*
 * Carries a registration token and whether consent is granted, for updates made while logged out.
 */
package app.consent

data class LoggedOutConsentUpdateRequest(val registrationToken: String, val isGranted: Boolean)
