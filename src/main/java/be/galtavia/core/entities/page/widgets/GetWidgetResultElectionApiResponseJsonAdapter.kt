/*
 * Converts the top-level widget object between JSON and GetWidgetResultElectionApiResponse.
 * Reading collects the four known keys into locals in any order and skips unknown keys. It then
 * builds the instance, requiring id and position. The nested configuration object is delegated to
 * the Moshi adapter for Configuration, and writing emits the same four names in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetResultElectionApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWidgetResultElectionApiResponse>() {
    /**
     * selectName returns the index of a matched key in this list, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position",
            "type", "configuration")

    /**
     * id is read with a nullable String adapter, and fromJson turns a JSON null into an error
     * itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "position")

    private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Obtained from moshi, so Moshi picks whichever adapter is registered for Configuration.
     */
    private val nullableConfigurationAdapter: JsonAdapter<GetWidgetResultElectionApiResponse.Configuration?> =
            moshi.adapter(GetWidgetResultElectionApiResponse.Configuration::class.java, emptySet(), "configuration")

    /**
     * For example, {"id":"w1","position":3,"extra":1} yields id w1 and position 3, with type and
     * configuration null. {"position":3} fails because id is missing.
     */
    override fun fromJson(reader: JsonReader): GetWidgetResultElectionApiResponse {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: GetWidgetResultElectionApiResponse.Configuration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "id": null throws unexpectedNull here, which is distinct from the
                // missingProperty error raised when the key never appears.
                0 -> id = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                // type and configuration accept null or absence without error.
                2 -> type = nullableStringAdapter1.fromJson(reader)
                3 -> configuration = nullableConfigurationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are still null only if their keys never appeared, which is why id and
        // position are checked here rather than in the loop.
        return GetWidgetResultElectionApiResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                type = type,
                configuration = configuration
        )
    }

    /**
     * Null is rejected because the nullSafe wrapper is expected to handle it. A null type or
     * configuration is passed through, and whether the name/null pair is emitted depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GetWidgetResultElectionApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("type")
        nullableStringAdapter1.toJson(writer, value_.type)
        writer.name("configuration")
        nullableConfigurationAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }

    /**
     * The capacity of 56 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 34 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetWidgetResultElectionApiResponse").append(')')
    }
}
