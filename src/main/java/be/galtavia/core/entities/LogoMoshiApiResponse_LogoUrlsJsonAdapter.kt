/*
 * Converts LogoUrls to and from a JSON object with the required string keys "png" and "svg", using
 * one String adapter from Moshi for both. Reading stores each matched value in a nullable local
 * and skips unknown names together with their values. After the object closes, a key that never
 * appeared raises a missing-property error. Writing emits png and then svg.
 */
package be.galtavia.core.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LogoMoshiApiResponse_LogoUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoMoshiApiResponse.LogoUrls>() {

    /**
     * The indexes follow this order: 0 is "png" and 1 is "svg", matching the when branches in
     * fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("png", "svg")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        emptySet(), "png")

    override fun fromJson(reader: JsonReader): LogoMoshiApiResponse.LogoUrls {
        reader.beginObject()
        var png: String? = null
        var svg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. An empty string is accepted, because only null
                // is checked.
                0 -> png = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("png", "png",
                    reader)
                1 -> svg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svg", "svg",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Two strings are needed. An object such as {"png":"a"} reaches this point with svg still
        // null and throws.
        return LogoMoshiApiResponse.LogoUrls(
            png = png ?: throw Util.missingProperty("png", "png", reader),
            svg = svg ?: throw Util.missingProperty("svg", "svg", reader)
        )
    }

    override fun toJson(writer: JsonWriter, model: LogoMoshiApiResponse.LogoUrls?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("png")
        stringAdapter.toJson(writer, model.png)
        writer.name("svg")
        stringAdapter.toJson(writer, model.svg)
        writer.endObject()
    }

    /**
     * The length works out as 21 for "GeneratedJsonAdapter(", plus 29 for the type name, plus 1
     * for ")", which gives 51.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("LogoMoshiApiResponse.LogoUrls").append(')')
    }
}
