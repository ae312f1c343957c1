/*
 * Produces a salted SHA-256 hex digest of a string. Both salts are built at call time by shifting
 * fixed strings down one character code. Any failure is logged, and an empty string is returned in
 * its place.
 */
package util

import java.security.MessageDigest

object Encryptor {
    fun encrypt(value: String): String {
        return runCatching {
            val salt1 = shift("96bwEi", -1)
            val salt2 = shift("JO4wQ*", -1)

            // The value goes between the two salts, so the same input always gives the same
            // digest.
            sha256(salt1 + value + salt2)
        }.onFailure {
            AppLogger.logErrorWithMessage(
                error = it,
                message = "Fail encrypt string"
            )
        }.getOrDefault("")
    }

    /**
     * Adds shift to each character's code, e.g. "b" shifted by -1 gives "a".
     */
    fun shift(input: String, shift: Int): String {
        return buildString {
            input.forEach { char ->
                // Shift the character by the specified amount
                append((char + shift))
            }
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, so SHA-256 yields 64 characters, and a negative
     * byte such as -1 formats as "ff".
     */
    fun digest(input: String, algorithm: String): String {
        return MessageDigest.getInstance(algorithm)
            .digest(input.toByteArray(Charsets.UTF_8)).fold("") { str, it ->
                str + "%02x".format(it)
            }
    }

    fun sha256(source: String): String = digest(source, "SHA-256")

}
