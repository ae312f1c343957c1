/*
 * Converts PromoBannerWidget to and from JSON with the keys "id", "position", "type" and
 * "configuration". id, position and configuration are required: an explicit null fails inside the
 * read loop, and a missing key fails after the object is closed. type may be null or absent. With
 * no constructor defaults involved, the object is built directly, with no mask or reflection.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoBannerWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoBannerWidget>() {

    private val options = JsonReader.Options.of(
        "id",
        "position",
        "type",
        "configuration"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Int::class.java is the primitive int class, so this adapter does not produce null for a
     * present number.
     */
    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The configuration object is parsed by whatever adapter Moshi returns for
     * PromoBannerWidgetConfiguration.
     */
    private val configurationAdapter: JsonAdapter<PromoBannerWidgetConfiguration> =
        moshi.adapter(PromoBannerWidgetConfiguration::class.java, emptySet(), "configuration")

    override fun fromJson(reader: JsonReader): PromoBannerWidget {

        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: PromoBannerWidgetConfiguration? = null

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = idAdapter.fromJson(reader)
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
            }
            1 -> {
                position = positionAdapter.fromJson(reader)
                if (position == null) {
                    throw Util.unexpectedNull("position", "position", reader)
                }
            }
            2 -> {
                // type accepts null and is passed through as is.
                type = typeAdapter.fromJson(reader)
            }
            3 -> {
                configuration = configurationAdapter.fromJson(reader)
                if (configuration == null) {
                    throw Util.unexpectedNull("configuration", "configuration", reader)
                }
            }
        }
        reader.endObject()

        // Missing-key checks run only after endObject, so the whole object is consumed before any
        // missingProperty error is thrown.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        if (position == null) {
            throw Util.missingProperty("position", "position", reader)
        }

        if(configuration == null) {
            throw Util.missingProperty("configuration", "configuration", reader)
        }

        return PromoBannerWidget(id, position, type, configuration)
    }

    override fun toJson(writer: JsonWriter, value_: PromoBannerWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is 21 for the prefix, plus 17 for the class name, plus 1 for ')'.
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(")
            .append("PromoBannerWidget")
            .append(')')
            .toString()
    }

}
