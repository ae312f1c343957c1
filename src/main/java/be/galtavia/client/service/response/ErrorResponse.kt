/*
 * Error body with a required status and an optional code and title; isJwtCode tells whether the
 * code is one of six JWT codes.
 */
package be.galtavia.client.service.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val status: Int,
    // JWT_EXPIRED, JWT_INVALID, JWT_INVALID_USER, JWT_INVALID_SIGNATURE, JWT_PREMATURED, JWT_MISSING
    val code: String?,
    val title: String?
) {
    /**
     * Matching is exact and case-sensitive: "JWT_EXPIRED" gives true, while "jwt_expired",
     * CODE_BAD_CREDENTIALS or a null code give false.
     */
    fun isJwtCode(): Boolean {
        return when (code) {
            null              -> false
            CODE_JWT_MISSING,
            CODE_JWT_INVALID,
            CODE_JWT_INVALID_USER,
            CODE_JWT_EXPIRED,
            CODE_JWT_INVALID_SIGNATURE,
            CODE_JWT_PREMATURED       -> true
            else              -> false
        }
    }

    companion object {
        const val CODE_JWT_MISSING = "JWT_MISSING"
        const val CODE_JWT_INVALID = "JWT_INVALID"
        const val CODE_JWT_INVALID_USER = "JWT_INVALID_USER"
        const val CODE_JWT_EXPIRED = "JWT_EXPIRED"
        const val CODE_JWT_INVALID_SIGNATURE = "JWT_INVALID_SIGNATURE"
        const val CODE_JWT_PREMATURED = "JWT_PREMATURED"
        /**
         * This code is not among those isJwtCode accepts.
         */
        const val CODE_BAD_CREDENTIALS = "BAD_CREDENTIALS"
    }
}
