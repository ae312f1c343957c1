package app.form

/**
 * A registration that went through: the credentials to log in with and the token that finalised it.
 */
data class RegisterResult(val registeredEmail: String, val registeredPassword: String, val finalizeToken: String)
