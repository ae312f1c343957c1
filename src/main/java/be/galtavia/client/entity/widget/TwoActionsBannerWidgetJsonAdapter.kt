/*
 * Converts TwoActionsBannerWidget to and from JSON, requiring id and position and leaving type and
 * configuration optional. The nested configuration object is handed to a Moshi adapter for
 * TwoActionsBannerWidgetConfiguration, so that adapter's parsing rules apply inside the
 * configuration key. Reading fills locals key by key, skips unknown keys along with their values,
 * and builds the widget after endObject. Writing emits the four keys in a fixed order.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TwoActionsBannerWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TwoActionsBannerWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "configuration")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The adapter is requested by class, so Moshi resolves whatever adapter is registered for the
     * configuration type.
     */
    private val configurationAdapter: JsonAdapter<TwoActionsBannerWidgetConfiguration?> =
            moshi.adapter(TwoActionsBannerWidgetConfiguration::class.java, emptySet(), "configuration")

    override fun fromJson(reader: JsonReader): TwoActionsBannerWidget = reader.run {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: TwoActionsBannerWidgetConfiguration? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // id and position reject explicit nulls here, while type and configuration accept
                // them.
                0 -> id = idAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                1 -> position = positionAdapter.fromJson(this) ?: throw unexpectedNull("position", "position", this)
                2 -> type = typeAdapter.fromJson(this)
                3 -> configuration = configurationAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A missing id or position throws at this point, checked in that order; for example
        // {"id":"x"} fails on position, while an unset configuration stays null.
        TwoActionsBannerWidget(
            id = id ?: throw missingProperty("id", "id", this),
            position = position ?: throw missingProperty("position", "position", this),
            type = type,
            configuration = configuration
        )
    }

    /**
     * Only a non-null widget can be written, so null values need a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TwoActionsBannerWidget?) {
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

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TwoActionsBannerWidget").append(')')
    }
}
