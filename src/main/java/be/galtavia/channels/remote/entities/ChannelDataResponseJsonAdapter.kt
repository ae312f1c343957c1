/*
 * Turns a JSON object into a ChannelDataResponse and back. Only the "source" key is read, and its
 * array goes to a list adapter taken from Moshi, which parses each ChannelSourceResponse element.
 */
package be.galtavia.channels.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class ChannelDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelDataResponse>() {

    /**
     * selectName returns 0 for "source", which is the branch fromJson takes, and -1 for any other
     * key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("source")

    val nullableListOfNullableChannelSourceResponseAtNullableAdapter:
        JsonAdapter<List<ChannelSourceResponse>?> =
            moshi.adapter<List<ChannelSourceResponse>?>(
                Types.newParameterizedType(
                    List::class.java,
                    ChannelSourceResponse::class.java
                ),
                emptySet(),
                "source"
            )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelDataResponse? {
        reader.beginObject()

        var source: List<ChannelSourceResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    source = this.nullableListOfNullableChannelSourceResponseAtNullableAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are dropped along with their values so the loop stays aligned.
                    // A repeated "source" key simply overwrites the earlier list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If "source" never appeared, the response carries a null list.
        return ChannelDataResponse(
            source = source
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        response: ChannelDataResponse?
    ) {
        // Null objects are refused here, so callers that need null must wrap the adapter with
        // nullSafe().
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("source")
        this.nullableListOfNullableChannelSourceResponseAtNullableAdapter.toJson(writer, response.source)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 matches the label: 21 characters of prefix, 19 of type name and one
        // parenthesis.
        val s = StringBuilder(41).append("GeneratedJsonAdapter(").append("ChannelDataResponse").append(')')

        return s.toString()
    }
}
