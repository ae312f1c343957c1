package auth.storage

import androidx.datastore.core.Serializer
import app.session.Jwt
import java.io.InputStream
import java.io.OutputStream

/**
 * How a stored token is kept in its file: the token text, or an empty file for no token.
 */
object ContentBinding {
    val jwtSerializer: Serializer<Jwt?> = object : Serializer<Jwt?> {
        override val defaultValue: Jwt? = null

        override suspend fun readFrom(input: InputStream): Jwt? =
            input.readBytes().decodeToString().takeIf { it.isNotEmpty() }?.let(::Jwt)

        override suspend fun writeTo(t: Jwt?, output: OutputStream) {
            output.write(t?.token.orEmpty().encodeToByteArray())
        }
    }
}
