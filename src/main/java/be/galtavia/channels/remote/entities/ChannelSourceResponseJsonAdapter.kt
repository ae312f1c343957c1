/*
 * Reads and writes a ChannelSourceResponse as a JSON object with "quality" and "url" keys. The
 * format value goes to an AudioFormat adapter looked up from Moshi, and the URL goes to a string
 * adapter.
 */
package be.galtavia.channels.remote.entities

import app.audio.AudioFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ChannelSourceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelSourceResponse>() {

    /**
     * Order matters: selectName returns 0 for "quality" and 1 for "url", which match the branches
     * in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("quality", "url")

    val nullableAudioFormatAtNullableAdapter: JsonAdapter<AudioFormat?> =
        moshi.adapter<AudioFormat?>(
            AudioFormat::class.java,
            emptySet(),
            "quality"
        )

    val nullableStringAtNullableAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "url"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelSourceResponse? {
        reader.beginObject()

        // Both fields start null, so a key that is absent from the JSON yields null in the result.
        var quality: AudioFormat? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    quality = this.nullableAudioFormatAtNullableAdapter.fromJson(reader)
                }

                1 -> {
                    url = this.nullableStringAtNullableAdapter.fromJson(reader)
                }

                -1 -> {
                    // Other keys are skipped, name and value together. If a key repeats, its last
                    // value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ChannelSourceResponse(
            quality = quality,
            url = url
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        response: ChannelSourceResponse?
    ) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // For a non-null response both keys are written, in the same order the options list them.
        writer.beginObject()
        writer.name("quality")
        this.nullableAudioFormatAtNullableAdapter.toJson(writer, response.quality)
        writer.name("url")
        this.nullableStringAtNullableAdapter.toJson(writer, response.url)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 equals the 21-character prefix, the 21-character type name and the
        // closing parenthesis.
        val s = StringBuilder(43).append("GeneratedJsonAdapter(").append("ChannelSourceResponse").append(')')

        return s.toString()
    }
}
