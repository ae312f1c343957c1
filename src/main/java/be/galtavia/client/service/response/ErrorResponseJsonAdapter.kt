/*
 * Moshi adapter for ErrorResponse. fromJson collects status, code and title from an object in any
 * order and skips unknown members. Only status is required; code and title may be absent or null
 * and then stay null. toJson writes all three names in a fixed order.
 */
package be.galtavia.client.service.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class ErrorResponse(
 *     val status: Int,
 *     // JWT_EXPIRED, JWT_INVALID, JWT_INVALID_USER, JWT_INVALID_SIGNATURE, JWT_PREMATURED, JWT_MISSING
 *     val code: String?,
 *     val title: String?
 * )
 * ```
 */
class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * Shared by code and title, even though it is requested under the name "code".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    public override fun fromJson(reader: JsonReader): ErrorResponse {
        var status: Int? = null
        var code: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                )

                // Unlike status, code and title accept a JSON null, which just leaves the field
                // null.
                1 -> code = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only status can throw here: {"code":"JWT_EXPIRED"} fails because status is missing,
        // while {"status":401} yields a null code and title.
        return ErrorResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
            code = code,
            title = title
        )
    }

    public override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Code and title are passed on even when null, so the String adapter and the writer decide
        // how nulls are written.
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 35 is 21 for the prefix plus 13 for the class name plus 1.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }
}
