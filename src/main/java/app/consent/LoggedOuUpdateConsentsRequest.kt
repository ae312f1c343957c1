package app.consent

/**
 * registrationToken is passed unchanged into the SetAccountInfo request.
 */
data class LoggedOuUpdateConsentsRequest(val registrationToken: String, val isGranted: Boolean)
