/*
 * Converts a TokenResponse to and from a JSON object with the snake_case keys token_type,
 * expires_in, access_token and refresh_token, all read and written through one String adapter.
 * fromJson accepts the keys in any order and skips unknown ones. All four are required: a JSON
 * null raises unexpectedNull at once, and an absent key raises missingProperty once the object is
 * closed.
 */
package be.galtavia.client.entity.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [TokenResponse] with standard Moshi behavior.
 */
class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
  /**
   * Each name's position in this list is the index selectName returns, which matches the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token_type", "expires_in", "access_token",
      "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tokenType")

  override fun fromJson(reader: JsonReader): TokenResponse {
    var tokenType: String? = null
    var expiresIn: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value simply overwrites the one read earlier.
        0 -> {
          // token_type@String
          tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
        }
        1 -> {
          // expires_in@String
          expiresIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
        }
        2 -> {
          // access_token@String
          accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token",
              reader)
        }
        3 -> {
          // refresh_token@String
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
              "refresh_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are detected only here, after the whole object is read, so the error names the
    // first absent field in argument order.
    reader.endObject()
    return TokenResponse(
        tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    stringAdapter.toJson(writer, value_.expiresIn)
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
      .toString()
}
