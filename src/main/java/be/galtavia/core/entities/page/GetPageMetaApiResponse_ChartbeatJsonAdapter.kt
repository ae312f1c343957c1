/*
 * Reads and writes the chartbeat object, which has two required string lists, sections and
 * authors, both handled by one shared list-of-String adapter. fromJson rejects an explicit null
 * for either key as soon as it is read. It rejects a missing key after the object closes, so a
 * returned Chartbeat always holds both lists. Unknown keys are skipped.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [GetPageMetaApiResponse.Chartbeat]. */
class GetPageMetaApiResponse_ChartbeatJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse.Chartbeat>() {
    companion object {
        private val NAMES = arrayOf("sections","authors")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    /**
     * One adapter serves both fields because both are List<String>. The "sections" label is only
     * what Moshi reports if the adapter lookup fails.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Chartbeat {
        var sections: List<String>? = null
        var authors: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    // A null here means the JSON value was literally null. unexpectedNull builds
                    // an exception naming the property and the reader's current path, and that
                    // exception is then thrown.
                    sections = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sections", "sections", reader)
                }
                1 -> {
                    authors = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authors", "authors", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with null means the key never appeared. An empty array [] is
        // accepted and becomes an empty list.
        return GetPageMetaApiResponse.Chartbeat(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
            authors = authors ?: throw Util.missingProperty("authors", "authors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Chartbeat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        listOfStringAdapter.toJson(writer, value.sections)
        writer.name("authors")
        listOfStringAdapter.toJson(writer, value.authors)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Chartbeat").append(')')
    }
}
