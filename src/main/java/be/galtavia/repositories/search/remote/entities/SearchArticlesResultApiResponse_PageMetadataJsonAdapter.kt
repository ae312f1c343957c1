/*
 * Reads and writes PageMetadata, an object with a single page key. fromJson loops over keys,
 * passes page to the Metadata adapter and skips all others, then requires page to be present and
 * non-null. toJson writes only page. The Metadata adapter is fetched from Moshi when this adapter
 * is built.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SearchArticlesResultApiResponse_PageMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchArticlesResultApiResponse.PageMetadata>() {
    public override fun fromJson(reader: JsonReader): SearchArticlesResultApiResponse.PageMetadata {
        var page: SearchArticlesResultApiResponse.PageMetadata.Metadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // A JSON null for page fails here with unexpectedNull; an absent page instead
                // fails later, at construction, with missingProperty.
                0 -> page = metadataAdapter.fromJson(reader) ?: throw unexpectedNull("page",
                        "page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"other":1} reaches this point with page still null and throws.
        return SearchArticlesResultApiResponse.PageMetadata(
            page = page ?: throw missingProperty("page", "page", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value: SearchArticlesResultApiResponse.PageMetadata?):
            Unit {
        // toJson rejects only a null value. It does no field checks because page is non-null in
        // the model.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        metadataAdapter.toJson(writer, value.page)
        writer.endObject()
    }

    public override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("SearchArticlesResultApiResponse.PageMetadata").append(')')
    }

    /**
     * OPTIONS holds a single name, so selectName yields only 0 for page or -1.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("page")

    private val metadataAdapter:
        JsonAdapter<SearchArticlesResultApiResponse.PageMetadata.Metadata> =
        moshi.adapter(SearchArticlesResultApiResponse.PageMetadata.Metadata::class.java, emptySet(),
            "page")
}
