/*
 * Maps the paging Metadata object to and from JSON with Moshi. fromJson gathers seven keys into
 * nullable locals. It then requires current, from, to and limit to be present and non-null, while
 * last, path and totalCount may be null or absent. toJson writes the seven names in OPTIONS order;
 * whether null values appear depends on the writer's serializeNulls setting.
 */
package be.galtavia.repositories.search.remote.entities

import be.galtavia.repositories.search.remote.entities.SearchArticlesResultApiResponse.PageMetadata.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SearchArticlesResultApiResponse_PageMetadata_MetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<Metadata>() {
    public override fun fromJson(reader: JsonReader): Metadata {
        var current: Int? = null
        var from: Int? = null
        var to: Int? = null
        var last: Int? = null
        var path: String? = null
        var limit: Int? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows OPTIONS order: 0 current, 1 from, 2 to, 3 last, 4 path, 5 limit, 6
            // totalCount, and -1 for an unknown key.
            when (reader.selectName(OPTIONS)) {
                // Each required field is read as a non-null Int. A JSON null ends parsing with an
                // exception rather than falling back to a default.
                0 -> current = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("current", "current", reader)
                1 -> from = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("from", "from", reader)
                2 -> to = intAdapter.fromJson(reader) ?: throw unexpectedNull("to", "to", reader)
                // last and totalCount use the nullable Integer adapter, so a JSON null is stored
                // and no check follows.
                3 -> last = nullableIntAdapter.fromJson(reader)
                // path is typed String?, so a null value is kept as is.
                4 -> path = stringAdapter.fromJson(reader)
                5 -> limit = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("limit", "limit", reader)
                6 -> totalCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"current":2,"from":11,"to":20,"limit":10} yields Metadata(2, 11, 20, null,
        // null, 10, null). Dropping limit makes missingProperty throw for limit.
        return Metadata(
            current = current ?: throw missingProperty("current", "current", reader),
            from = from ?: throw missingProperty("from", "from", reader),
            to = to ?: throw missingProperty("to", "to", reader),
            last = last,
            path = path,
            limit = limit ?: throw missingProperty("limit", "limit", reader),
            totalCount = totalCount
        )
    }

    public override fun toJson(writer: JsonWriter, value: Metadata?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value.current)
        writer.name("from")
        intAdapter.toJson(writer, value.from)
        writer.name("to")
        intAdapter.toJson(writer, value.to)
        writer.name("last")
        nullableIntAdapter.toJson(writer, value.last)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    public override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("SearchArticlesResultApiResponse.PageMetadata.Metadata").append(')')
    }

    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("current", "from", "to", "last", "path",
            "limit", "totalCount")

    /**
     * One adapter for the primitive Int serves all four required fields; the last argument only
     * names a field for Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "current")

    /**
     * javaObjectType selects java.lang.Integer, whose adapter accepts null, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "last")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "path")
}
