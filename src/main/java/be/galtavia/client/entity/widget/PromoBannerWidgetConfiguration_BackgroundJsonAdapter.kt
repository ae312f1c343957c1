/*
 * Reads and writes a Background as a JSON object whose only known key is "color", a
 * HexColor-qualified Int. Unknown keys are skipped, and both a missing and a null color produce
 * Background(null), so no mask or default constructor is needed.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromoBannerWidgetConfiguration_BackgroundJsonAdapter (moshi: Moshi) :
    JsonAdapter<PromoBannerWidgetConfiguration.Background>() {

    private val options = JsonReader.Options.of(
        "color"
    )

    private val colorAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "color")

    override fun fromJson(reader: JsonReader): PromoBannerWidgetConfiguration.Background {
        var color: Int? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                color = colorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PromoBannerWidgetConfiguration.Background(color)
    }

    /**
     * The name in the exception message does not match this parameter's name.
     */
    override fun toJson(writer: JsonWriter, background: PromoBannerWidgetConfiguration.Background?) {
        if (background == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, background.color)

        writer.endObject()
    }

    override
    fun toString(): String {
        // 63 is 21 for the prefix, plus 41 for the class name, plus 1 for ')'.
        return StringBuilder(63)
            .append("GeneratedJsonAdapter(")
            .append("PromoBannerWidgetConfiguration.Background")
            .append(')')
            .toString()
    }

}
