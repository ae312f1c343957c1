/*
 * Moshi adapter for the nested PagedListResponse.Meta, whose only field is a required page object.
 * That object is read through the adapter Moshi supplies for PagedListResponse.Page. Unknown
 * members are skipped, and a missing or null page throws.
 */
package be.galtavia.client.service.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PagedListResponse_MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagedListResponse.Meta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("page")

    /**
     * Resolved from Moshi rather than built here, so the Page adapter in use is whichever one that
     * Moshi instance returns.
     */
    private val pageAdapter: JsonAdapter<PagedListResponse.Page> =
        moshi.adapter(PagedListResponse.Page::class.java, emptySet(), "page")

    public override fun fromJson(reader: JsonReader): PagedListResponse.Meta {
        var page: PagedListResponse.Page? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A second "page" key replaces the first.
                0 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page",
                        "page",
                        reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Meta is built only after endObject, so an error in any member stops construction.
        return PagedListResponse.Meta(
                page ?: throw Util.missingProperty("page", "page", reader)
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: PagedListResponse.Meta?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.endObject()
    }

    /**
     * 44 is 21 for the prefix plus 22 for the class name plus 1.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PagedListResponse.Meta").append(')')
    }
}
