/*
 * Moshi adapter for PagedListResponse.Page, which holds optional from and to strings. No field is
 * required: absent or null members leave that field null, and unknown members are skipped. toJson
 * writes from, then to.
 */
package be.galtavia.client.service.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PagedListResponse_PageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagedListResponse.Page>() {

    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "from")

    public override fun fromJson(reader: JsonReader): PagedListResponse.Page {
        var from: String? = null
        var to: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no unexpectedNull or missingProperty checks, so {"from":"a"} yields
                // Page("a", null) and {} yields Page(null, null).
                0 -> from = stringAdapter.fromJson(reader)
                1 -> to = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, from first and then to.
        return PagedListResponse.Page(
                from,
            to
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: PagedListResponse.Page?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        // Null fields are handed to the String adapter as they are.
        stringAdapter.toJson(writer, value.from)
        writer.name("to")
        stringAdapter.toJson(writer, value.to)
        writer.endObject()
    }

    /**
     * 44 is 21 for the prefix plus 22 for the class name plus 1.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PagedListResponse.Page").append(')')
    }
}
