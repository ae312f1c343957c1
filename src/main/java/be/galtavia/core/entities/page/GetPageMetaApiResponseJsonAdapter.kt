/*
 * Reads and writes the outer page-meta JSON object, which holds two optional nested objects under
 * the keys ANDROID and page. fromJson walks the object's keys and hands each known value to a
 * nested adapter taken from the shared Moshi instance. It then builds the response from whatever
 * it found, and toJson writes both keys back in a fixed order. A key that is absent leaves its
 * property null.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [GetPageMetaApiResponse]. */
class GetPageMetaApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse>() {
    companion object {
        /**
         * The JSON key is upper-case ANDROID while the property is android. selectName matches
         * names exactly, so a lower-case android key would be skipped as unknown. The order of
         * NAMES fixes the indices matched in fromJson.
         */
        private val NAMES = arrayOf("ANDROID","page")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    private val nullableAndroidMetaApiResponseAdapter:
            JsonAdapter<GetPageMetaApiResponse.AndroidMetaApiResponse?> =
        moshi.adapter(GetPageMetaApiResponse.AndroidMetaApiResponse::class.java, emptySet(), "android")

    private val nullablePageAdapter:
            JsonAdapter<GetPageMetaApiResponse.Page?> =
        moshi.adapter(GetPageMetaApiResponse.Page::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse {
        var android: GetPageMetaApiResponse.AndroidMetaApiResponse? = null
        var page: GetPageMetaApiResponse.Page? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> android = nullableAndroidMetaApiResponseAdapter.fromJson(reader)
                1 -> page = nullablePageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPageMetaApiResponse(
            android= android,
            page = page
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ANDROID")
        nullableAndroidMetaApiResponseAdapter.toJson(writer, value.android)
        writer.name("page")
        nullablePageAdapter.toJson(writer, value.page)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length of the result: 21 for the prefix, 22 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse").append(')')
    }
}
