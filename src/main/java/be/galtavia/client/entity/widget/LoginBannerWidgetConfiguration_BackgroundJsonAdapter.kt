/*
 * Reads and writes a login banner background as a JSON object with one optional "color" key.
 * Unknown keys are skipped. The color goes through the Int adapter qualified with HexColor. A
 * missing color or a JSON null leaves the property null, because this adapter does no null check.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginBannerWidgetConfiguration_BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBannerWidgetConfiguration.Background>() {

    private val options: JsonReader.Options = JsonReader.Options.of("color")
    /**
     * The HexColor qualifier makes Moshi return the adapter registered for Int under that
     * annotation, not the plain Int adapter.
     */
    private val colorAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "color")

    override fun fromJson(reader: JsonReader): LoginBannerWidgetConfiguration.Background {
        reader.beginObject()
        var color: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> color = colorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LoginBannerWidgetConfiguration.Background(color = color)
    }

    override fun toJson(writer: JsonWriter, value: LoginBannerWidgetConfiguration.Background?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 63 is the exact label length: 21 for the prefix, 41 for the type name
        // and 1 for the closing parenthesis.
        return buildString(63) {
            append("GeneratedJsonAdapter(")
            append("LoginBannerWidgetConfiguration.Background")
            append(')')
        }
    }
}
