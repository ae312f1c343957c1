/*
 * Converts JSON to and from GetWidgetPopularArticleListApiResponse with Moshi. The constructor
 * fetches one delegate adapter per field from the given Moshi. fromJson fills nullable locals key
 * by key and builds the data class only after the object is closed. toJson writes the same five
 * keys back through those delegates, which are the only state kept between calls.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetWidgetPopularArticleListApiResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetWidgetPopularArticleListApiResponse>() {

    /**
     * The key order sets the indexes selectName returns below: 0 is id, 1 is position, 2 is type,
     * 3 is configuration and 4 is content. Reordering this list without changing the when branches
     * would put values in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
                "configuration", "content")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "id")

    val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
                "position")

    val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                "type")

    val configurationAdapter:
            JsonAdapter<GetWidgetPopularArticleListApiResponse.Configuration> =
                moshi.adapter(GetWidgetPopularArticleListApiResponse.Configuration::class.java,
                    emptySet(), "configuration")

    val contentAdapter: JsonAdapter<List<GetArticleApiResponse>> = moshi.adapter(
                Types.newParameterizedType(List::class.java, GetArticleApiResponse::class.java),
                emptySet(), "content")

    override fun fromJson(reader: JsonReader): GetWidgetPopularArticleListApiResponse {
        // Each slot starts null so that an absent key can be detected after the loop. A repeated
        // key overwrites the earlier value, so the last one wins.
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: GetWidgetPopularArticleListApiResponse.Configuration? = null
        var content: List<GetArticleApiResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming the name, so the
            // -1 branch must call skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                // Only type lacks a null check. An explicit null or a missing key both leave it
                // null, while a JSON null for any other field throws unexpectedNull at once.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> configuration = configurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("configuration", "configuration", reader)
                4 -> content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object has been consumed. For example,
        // input lacking "id" but holding the other four keys is read completely, then fails with
        // missingProperty for id.
        reader.endObject()
        return GetWidgetPopularArticleListApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw Util.missingProperty("configuration",
                "configuration", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetPopularArticleListApiResponse?) {
        // A null value is rejected here rather than written as JSON null; nullable output needs
        // this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they were read in. Unknown keys
        // skipped by fromJson are not reproduced.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, value.configuration)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetPopularArticleListApiResponse").append(')')
    }
}
