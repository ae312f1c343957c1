/*
 * Maps ChannelSource to and from a JSON object with url and quality keys, each read by its own
 * Moshi adapter. Both properties are nullable and have no defaults, so fromJson calls the
 * constructor directly and leaves an absent key as null.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelSourceJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelSource>() {
    private val options = JsonReader.Options.of(
            "url",
            "quality")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Quality has no adapter of its own, so Moshi's built-in enum handling matches constant names
     * and throws on an unknown string.
     */
    private val qualityAdapter: JsonAdapter<ChannelSource.Quality?> = moshi.adapter(ChannelSource.Quality::class.java,
        emptySet(), "quality")

    override fun toString(): String = "GeneratedJsonAdapter(ChannelSource)"

    override fun fromJson(reader: JsonReader): ChannelSource {
        var url: String? = null
        var quality: ChannelSource.Quality? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values; a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> quality = qualityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChannelSource(
                url = url,
                quality = quality
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelSource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, in the same order as the options list.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("quality")
        qualityAdapter.toJson(writer, value.quality)
        writer.endObject()
    }
}
