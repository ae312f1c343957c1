/*
 * Converts SearchArticle, an object with a single data key that wraps one article, to and from
 * JSON. fromJson passes the data value to the GetArticleApiResponse adapter taken from Moshi,
 * skips other keys, and fails if data is null or absent. toJson writes the single data key.
 */
package be.galtavia.repositories.search.remote.entities

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SearchArticlesResultApiResponse_SearchArticleJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchArticlesResultApiResponse.SearchArticle>() {
    public override fun fromJson(reader: JsonReader): SearchArticlesResultApiResponse.SearchArticle {
        var data: GetArticleApiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // A JSON null for data throws immediately. The nested article JSON is parsed
                // entirely by the child adapter, so its inner fields are not checked here.
                0 -> data = getArticleApiResponseAdapter.fromJson(reader) ?: throw
                        unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after endObject: an input of {} or one with only unknown keys leaves data null,
        // so missingProperty throws.
        return SearchArticlesResultApiResponse.SearchArticle(
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value: SearchArticlesResultApiResponse.SearchArticle?):
            Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        getArticleApiResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * toString returns a label naming SearchArticle for debugging; the 67 only presizes the
     * builder.
     */
    public override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("SearchArticlesResultApiResponse.SearchArticle").append(')')
    }

    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("data")

    private val getArticleApiResponseAdapter: JsonAdapter<GetArticleApiResponse> =
        moshi.adapter(GetArticleApiResponse::class.java, emptySet(), "data")
}
