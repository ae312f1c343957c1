/*
 * Converts TvLiveWidget to and from JSON, mapping the schedulings property to the key content.
 * Reading collects each known key into a local, skips unknown keys, and builds the widget after
 * the object closes. Writing emits id, position, type and content in that order.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.media.Scheduling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TvLiveWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TvLiveWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "content")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Types.newParameterizedType is needed because List::class.java alone carries no element type,
     * and Moshi needs the element type to find an adapter for Scheduling.
     */
    private val schedulingsAdapter: JsonAdapter<List<Scheduling>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Scheduling::class.java), emptySet(),
        "schedulings")

    override fun fromJson(reader: JsonReader): TvLiveWidget = reader.run {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var schedulings: List<Scheduling>? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> id = idAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                1 -> position = positionAdapter.fromJson(this) ?: throw unexpectedNull("position", "position", this)
                2 -> type = typeAdapter.fromJson(this)
                // An explicit null under content is rejected, and the error names both the
                // property schedulings and the JSON key content.
                3 -> schedulings = schedulingsAdapter.fromJson(this) ?: throw unexpectedNull("schedulings", "content",
                    this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // An absent content key yields an empty list here, matching the constructor default,
        // whereas id and position must both be present; for example {"id":"a","position":0} gives
        // a widget with no schedulings.
        TvLiveWidget(
            id = id ?: throw missingProperty("id", "id", this),
            position = position ?: throw missingProperty("position", "position", this),
            type = type,
            schedulings = schedulings ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: TvLiveWidget?) {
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
        writer.name("content")
        // The list is written even when empty, as an array under content.
        schedulingsAdapter.toJson(writer, value_.schedulings)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TvLiveWidget").append(')')
    }
}
