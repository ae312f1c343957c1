/*
 * Converts the firebase object, which holds a single required string, screenName. An explicit null
 * and an absent key both throw: the first while reading, the second once the object has ended. Any
 * other key is skipped together with its value, and toJson writes the one key back.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [GetPageMetaApiResponse.Firebase]. */
class GetPageMetaApiResponse_FirebaseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse.Firebase>() {
    companion object {
        private val NAMES = arrayOf("screenName")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "screenName")

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Firebase {
        var screenName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    // If screenName appears twice, the later value replaces the earlier one.
                    screenName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("screenName", "screenName", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPageMetaApiResponse.Firebase(
            screenName = screenName ?: throw Util.missingProperty("screenName", "screenName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Firebase?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenName")
        stringAdapter.toJson(writer, value.screenName)
        writer.endObject()
    }

    /**
     * 53 = 21 for the prefix + 31 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Firebase").append(')')
    }
}
