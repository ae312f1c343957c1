/*
 * Converts LogoMoshiApiResponse to and from a JSON object with the required keys "light" and
 * "dark". Both values go through one LogoUrls adapter, which is taken from Moshi when this adapter
 * is built. Reading fills two nullable locals while it scans names and skips unknown keys, then
 * fails if either key never appeared. Writing always emits both keys, light before dark.
 */
package be.galtavia.core.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LogoMoshiApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoMoshiApiResponse>() {

    /**
     * The order of the names fixes the indexes: selectName returns 0 for "light" and 1 for "dark",
     * which is what the when branches below expect.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    @JvmField
    val logoUrlsAdapter: JsonAdapter<LogoMoshiApiResponse.LogoUrls> =
        moshi.adapter(LogoMoshiApiResponse.LogoUrls::class.java, emptySet(), "light")

    override fun fromJson(reader: JsonReader): LogoMoshiApiResponse {
        reader.beginObject()
        var light: LogoMoshiApiResponse.LogoUrls? = null
        var dark: LogoMoshiApiResponse.LogoUrls? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key whose value is JSON null fails here. A key that is absent fails later,
                // when the result is built. If a key appears twice, the last value read wins.
                0 -> light = logoUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light",
                    "light", reader)
                1 -> dark = logoUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark",
                    "dark", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogoMoshiApiResponse(
            light = light ?: throw Util.missingProperty("light", "light", reader),
            dark = dark ?: throw Util.missingProperty("dark", "dark", reader)
        )
    }

    override fun toJson(writer: JsonWriter, model: LogoMoshiApiResponse?) {
        // A null model is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        logoUrlsAdapter.toJson(writer, model.light)
        writer.name("dark")
        logoUrlsAdapter.toJson(writer, model.dark)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length of the text: 21 characters for
     * "GeneratedJsonAdapter(", 20 for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LogoMoshiApiResponse").append(')')
    }
}
