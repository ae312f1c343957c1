/*
 * Wraps a raw JWT string and reads its "exp" claim into epoch milliseconds by slicing out the
 * middle dot-separated segment, Base64-decoding it and streaming it through a Moshi adapter that
 * keeps only that key.
 */
package app.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import okio.ByteString.Companion.decodeBase64
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Represents a token with an expiration timestamp.
 * Extracted from a JSON Web Token (JWT).
 */
data class Jwt(override val token: String) : AuthSession {
    /**
     * Parsed once during construction, so a malformed token makes the Jwt constructor throw
     * instead of failing later when expiry is read.
     */
    private val expiresAtMillis: Long = parseExpiry(token)

    /**
     * The expiry timestamp in milliseconds (UTC epoch), 0 when the token has no "exp" claim.
     */
    override val expiryTimeMillis: Long get() = expiresAtMillis

    private fun parseExpiry(token: String): Long {
        val firstDot = token.indexOf('.')
        if (firstDot == -1) throw IllegalArgumentException("Invalid JWT format: missing first dot")

        val secondDot = token.indexOf('.', firstDot + 1)
        if (secondDot == -1) throw IllegalArgumentException("Invalid JWT format: missing second dot")

        // The payload is the text between the first two dots; for "a.b.c" it is "b", and anything
        // after the second dot is ignored.
        val payload = token.substring(firstDot + 1, secondDot)
        val decodedPayload = payload.decodeBase64()
            ?: throw IllegalArgumentException("Invalid JWT format: unable to decode Base64")

        val source = Buffer().apply { write(decodedPayload) }
        return ExpAdapter.fromJson(source)
            ?: throw IllegalStateException("JWT Json parser returned null")
    }

    private object ExpAdapter : JsonAdapter<Long>() {
        private val EXP_KEY = JsonReader.Options.of("exp")

        override fun fromJson(reader: JsonReader): Long {
            var exp = 0L
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(EXP_KEY)) {
                    // Seconds may be fractional, so 1.6 rounds to 2 and becomes 2000 ms; a
                    // repeated "exp" keeps the last value.
                    0 -> exp = TimeUnit.SECONDS.toMillis(reader.nextDouble().roundToLong())
                    else -> {
                        // An unmatched name is not consumed by selectName, so it is skipped before
                        // its value.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return exp
        }

        override fun toJson(writer: JsonWriter, value: Long?): Nothing = TODO()
    }
}
