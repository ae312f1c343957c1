/*
 * Converts between JSON and NewsfeedApiResponse, reading its optional "meta", "data" and "link"
 * parts. Each part is delegated to the adapter Moshi supplies for its type, so the key rename
 * inside Link is handled there. The reader matches names against OPTIONS, skips unknown pairs, and
 * builds the response without any presence checks. Writing emits the three keys in the order meta,
 * data, link.
 */
package be.galtavia.core.entities

import be.galtavia.core.entities.NewsfeedApiResponse.Data
import be.galtavia.core.entities.NewsfeedApiResponse.Link
import be.galtavia.core.entities.page.GetPageMetaApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewsfeedApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewsfeedApiResponse>() {
    /**
     * Positions 0 to 2 in this list select the meta, data and link branches in fromJson.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("meta", "data", "link")
    private val metaAdapter: JsonAdapter<GetPageMetaApiResponse?> = moshi.adapter(GetPageMetaApiResponse::class.java, emptySet(), "meta")
    private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")
    private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): NewsfeedApiResponse {
        // beginObject throws when the next token is not an object, so a top-level JSON null cannot
        // be read by this adapter.
        reader.beginObject()
        var meta: GetPageMetaApiResponse? = null
        var data: Data? = null
        var link: Link? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No field is required: an empty object {} produces a response whose three parts
                // are all null, and a repeated key keeps its last value.
                0 -> meta = metaAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                2 -> link = linkAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return NewsfeedApiResponse(
            meta = meta,
            data = data,
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value: NewsfeedApiResponse?) {
        if (value == null) {
            // Writing a null response throws; the message points callers to nullSafe() for
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value?.meta)
        writer.name("data")
        dataAdapter.toJson(writer, value?.data)
        writer.name("link")
        linkAdapter.toJson(writer, value?.link)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is 21 + 19 + 1, the length of the string.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("NewsfeedApiResponse").append(')')
        }
    }
}
