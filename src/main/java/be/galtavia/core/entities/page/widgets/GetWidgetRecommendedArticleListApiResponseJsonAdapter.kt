/*
 * Reads and writes GetWidgetRecommendedArticleListApiResponse JSON objects with Moshi. fromJson
 * reads the object once, keeping id, position, type and content in locals and skipping unknown
 * members. After endObject it requires id and position and passes type and content through as
 * found. toJson writes the four members back in that order. Each article in content is decoded by
 * the adapter that Moshi supplies for GetArticleApiResponse.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetWidgetRecommendedArticleListApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetRecommendedArticleListApiResponse>() {
    private val options = JsonReader.Options.of("id", "position", "type", "content")

    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val positionAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "position")

    private val typeAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    /**
     * content has no elvis throw, so both a missing member and a JSON null leave it null.
     */
    private val contentAdapter = moshi.adapter<List<GetArticleApiResponse>?>(Types.newParameterizedType(List::class.java, GetArticleApiResponse::class.java), emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetWidgetRecommendedArticleListApiResponse" + ")"

    override fun fromJson(reader: JsonReader): GetWidgetRecommendedArticleListApiResponse {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var content: List<GetArticleApiResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id or position fails immediately. A repeated name keeps the
                // last value read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)

                2 -> type = typeAdapter.fromJson(reader)

                3 -> content = contentAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","position":0} yields content null and type null, not an empty list.
        // Without id, missingProperty throws after the whole object has been consumed.
        return GetWidgetRecommendedArticleListApiResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                type = type,
                content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetRecommendedArticleListApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        // A null content is passed to the writer like any other value. It appears in the output
        // only if the writer serializes nulls.
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
