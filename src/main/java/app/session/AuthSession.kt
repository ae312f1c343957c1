/*
 * A session token together with its expiry time.
 */
package app.session

interface AuthSession {
    val expiryTimeMillis: Long

    val token: String
}
