/*
 * Decodes and encodes GetLogoSettingsApiResponse with Moshi and requires both dark and light. One
 * String adapter serves both keys. fromJson collects values into nullable locals and rejects an
 * explicit JSON null at once. It rejects an absent key only after the whole object has been read.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetLogoSettingsApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLogoSettingsApiResponse>() {

    /**
     * Index 0 is dark and 1 is light, so reordering these names without changing the when branches
     * would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dark", "light")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "dark")

    override fun fromJson(reader: JsonReader): GetLogoSettingsApiResponse {
        var dark: String? = null
        var light: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dark = stringAdapter.fromJson(reader)
                    if (dark == null) {
                        throw Util.unexpectedNull("dark", "dark", reader)
                    }
                }
                1 -> {
                    light = stringAdapter.fromJson(reader)
                    if (light == null) {
                        throw Util.unexpectedNull("light", "light", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"dark":"a"} the loop ends with light still null, so construction throws
        // missingProperty for light.
        return GetLogoSettingsApiResponse(
            dark = dark ?: throw Util.missingProperty("dark", "dark", reader),
            light = light ?: throw Util.missingProperty("light", "light", reader)
        )
    }

    /**
     * Accepts non-null input only and writes the fields in the fixed order dark, then light.
     */
    override fun toJson(writer: JsonWriter, value: GetLogoSettingsApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dark")
        stringAdapter.toJson(writer, value.dark)
        writer.name("light")
        stringAdapter.toJson(writer, value.light)
        writer.endObject()
    }

    /**
     * 48 is 21 for the prefix plus 26 for the type name plus 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetLogoSettingsApiResponse").append(')')
    }
}
