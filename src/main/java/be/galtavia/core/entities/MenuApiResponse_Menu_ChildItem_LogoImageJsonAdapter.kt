/*
 * Converts between JSON and MenuApiResponse.Menu.ChildItem.LogoImage, an object with optional
 * "svg" and "png" strings. Both keys go through one shared String adapter. Unknown keys are
 * skipped, and writing always emits svg before png.
 */
package be.galtavia.core.entities

import be.galtavia.core.entities.MenuApiResponse.Menu.ChildItem.LogoImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuApiResponse_Menu_ChildItem_LogoImageJsonAdapter(moshi: Moshi) : JsonAdapter<MenuApiResponse.Menu.ChildItem.LogoImage>() {
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("svg", "png")
    /**
     * A single adapter serves both keys because both values are strings; "svg" only labels it in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "svg")

    override fun fromJson(reader: JsonReader): LogoImage {
        reader.beginObject()
        var svg: String? = null
        var png: String? = null
        while (reader.hasNext()) {
            // Index 0 is svg and 1 is png, matching their order in OPTIONS.
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Neither field is required, so an empty object {} yields a LogoImage with both
                // values null.
                0 -> svg = stringAdapter.fromJson(reader)
                1 -> png = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LogoImage(
            svg = svg, png = png
        )
    }

    override fun toJson(writer: JsonWriter, value: LogoImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("svg")
        stringAdapter.toJson(writer, value?.svg)
        writer.name("png")
        stringAdapter.toJson(writer, value?.png)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 62 matches the result: 21 + 40 + 1.
        return buildString(62) { append("GeneratedJsonAdapter(").append("MenuApiResponse.Menu.ChildItem.LogoImage").append(')') }
    }
}
