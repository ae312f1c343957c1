/*
 * Converts between JSON objects and GetLogoApiResponse with Moshi. It reads light and dark through
 * one shared LogoUrls adapter and skips any other name. Neither field is required, so fromJson
 * never reports a missing property, and toJson always writes light before dark.
 */
package be.galtavia.core.entities.page.content

import be.galtavia.core.entities.page.content.GetLogoApiResponse.LogoUrls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetLogoApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLogoApiResponse>() {
    /**
     * light is branch 0 and dark is branch 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    /**
     * Nullable and shared by both fields, since they have the same type.
     */
    private val logoUrlsAdapter: JsonAdapter<LogoUrls?> = moshi.adapter<LogoUrls?>(LogoUrls::class.java,
            emptySet(), "light")

    override fun fromJson(reader: JsonReader): GetLogoApiResponse {
        // With an empty object both stay null, giving a logo with no variants, and a repeated name
        // keeps its last value.
        var light: LogoUrls? = null
        var dark: LogoUrls? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> light = logoUrlsAdapter.fromJson(reader)

                1 -> dark = logoUrlsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLogoApiResponse(
                light = light,
                dark = dark
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLogoApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null variants are still named; the writer's serializeNulls setting decides whether they
        // are emitted.
        writer.beginObject()
        writer.name("light")
        logoUrlsAdapter.toJson(writer, value_.light)
        writer.name("dark")
        logoUrlsAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetLogoApiResponse)"
    }
}
