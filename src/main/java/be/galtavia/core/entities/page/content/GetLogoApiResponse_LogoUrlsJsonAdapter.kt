/*
 * Converts the png/svg logo URL object between JSON and GetLogoApiResponse.LogoUrls through
 * Moshi's streaming reader and writer. Both properties go through one String adapter taken from
 * the Moshi instance at construction. Neither value is checked for null, so a missing or null key
 * simply leaves that URL null.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetLogoApiResponse_LogoUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<GetLogoApiResponse.LogoUrls>() {

    /**
     * The order of these names sets the indices matched in fromJson: 0 is png and 1 is svg.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("png", "svg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "png")

    override fun fromJson(reader: JsonReader): GetLogoApiResponse.LogoUrls {
        var png: String? = null
        var svg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> png = stringAdapter.fromJson(reader)
                1 -> svg = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLogoApiResponse.LogoUrls(
            png = png,
            svg = svg
        )
    }

    override fun toJson(writer: JsonWriter, value: GetLogoApiResponse.LogoUrls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("png")
        stringAdapter.toJson(writer, value.png)
        writer.name("svg")
        stringAdapter.toJson(writer, value.svg)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length: 21 for the prefix, 27 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetLogoApiResponse.LogoUrls").append(')')
    }
}
