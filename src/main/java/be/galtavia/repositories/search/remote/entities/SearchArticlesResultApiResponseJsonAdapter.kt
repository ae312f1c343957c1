/*
 * Converts SearchArticlesResultApiResponse to and from JSON with Moshi. fromJson reads keys in any
 * order into nullable locals, hands meta and data to child adapters, and skips unknown keys. It
 * builds the object only after the closing brace, so a missing field is caught at that point.
 * toJson writes meta and then data. The child adapters are fields filled while this adapter is
 * constructed, so Moshi must be able to supply adapters for PageMetadata and List<SearchArticle>
 * at that time.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SearchArticlesResultApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchArticlesResultApiResponse>() {
    public override fun fromJson(reader: JsonReader): SearchArticlesResultApiResponse {
        var meta: SearchArticlesResultApiResponse.PageMetadata? = null
        var data: List<SearchArticlesResultApiResponse.SearchArticle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in OPTIONS (0 for meta, 1 for data), or -1 for
            // any key not listed.
            when (reader.selectName(OPTIONS)) {
                // A JSON null for meta throws at once instead of leaving meta unset; a repeated
                // key simply overwrites the earlier value.
                0 -> meta = pageMetadataAdapter.fromJson(reader) ?: throw
                        unexpectedNull("meta", "meta", reader)
                1 -> data = dataListAdapter.fromJson(reader) ?: throw
                        unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so that the reader stops at the
                    // next key or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws here. For
        // example, {"meta":{...}} with no data key fails on data.
        return SearchArticlesResultApiResponse(
            meta = meta ?: throw missingProperty("meta", "meta", reader),
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SearchArticlesResultApiResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        pageMetadataAdapter.toJson(writer, value.meta)
        writer.name("data")
        dataListAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SearchArticlesResultApiResponse").append(')')
    }

    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("meta", "data")

    private val pageMetadataAdapter: JsonAdapter<SearchArticlesResultApiResponse.PageMetadata> =
        moshi.adapter(SearchArticlesResultApiResponse.PageMetadata::class.java, emptySet(), "meta")

    /**
     * The parameterized List<SearchArticle> type lets Moshi build a list adapter that reads each
     * element with the SearchArticle adapter.
     */
    private val dataListAdapter: JsonAdapter<List<SearchArticlesResultApiResponse.SearchArticle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchArticlesResultApiResponse.SearchArticle::class.java), emptySet(), "data")
}
