/*
 * Converts RecommendedArticleListWidget to and from a JSON object with the keys id, position and
 * type, using one Moshi sub-adapter per property, each looked up once when the adapter is built.
 * Reading walks the object key by key and builds the widget only after the object is closed.
 * Writing emits the three keys in a fixed order.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RecommendedArticleListWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedArticleListWidget>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, so the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RecommendedArticleListWidget = reader.run {
        var id: String? = null
        var position: Int? = null
        var type: String? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit null for id or position fails at once, while an absent key is caught
                // only after the loop; a repeated key overwrites the earlier value.
                0 -> id = idAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                1 -> position = positionAdapter.fromJson(this) ?: throw unexpectedNull("position", "position", this)
                2 -> type = typeAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // For example, {"position": 3} leaves id null, so building throws a missing-property error
        // for id, while type may stay null without error.
        RecommendedArticleListWidget(
            id = id ?: throw missingProperty("id", "id", this),
            position = position ?: throw missingProperty("position", "position", this),
            type = type
        )
    }

    /**
     * Only a non-null widget can be written, so null values need a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendedArticleListWidget?) {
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
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RecommendedArticleListWidget").append(')')
    }
}
