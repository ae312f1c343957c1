/*
 * Parses the API envelope: a required integer "status" and an optional "data" object. The data
 * object goes to the ChannelDataResponse adapter from Moshi, which in turn reads the sources.
 * Unlike the nested adapters, this one fails on a missing or null status rather than defaulting
 * it.
 */
package be.galtavia.channels.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetVelvaTiaSourceApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetVelvaTiaSourceApiResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    /**
     * This adapter is built for the primitive int type, since status is non-nullable in the data
     * class.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "status")

    val nullableChannelDataResponseAtNullableAdapter: JsonAdapter<ChannelDataResponse?> =
        moshi.adapter<ChannelDataResponse?>(
            ChannelDataResponse::class.java,
            emptySet(),
            "data"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetVelvaTiaSourceApiResponse? {
        reader.beginObject()

        // Kept as Int? so that null can mean "not seen yet" until the final check.
        var status: Int? = null
        var data: ChannelDataResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    status = this.intAdapter.fromJson(reader)
                    // A JSON null for status is rejected at once, with the key name and the reader
                    // path.
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }

                1 -> {
                    data = this.nullableChannelDataResponseAtNullableAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // This runs after the whole object is consumed. For example, {"data":null} reaches here
        // with status unset and throws, while {"status":200} returns with data null.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        return GetVelvaTiaSourceApiResponse(
            status = status,
            data = data
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        response: GetVelvaTiaSourceApiResponse?
    ) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        // status is written as a number, and data goes through its adapter even when it is null.
        this.intAdapter.toJson(writer, response.status)
        writer.name("data")
        this.nullableChannelDataResponseAtNullableAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString(): String {
        val s = StringBuilder(55).append("GeneratedJsonAdapter(").append("GetVelvaTiaSourceApiResponse")
            .append(')')

        return s.toString()
    }
}
