/*
 * Converts JSON to and from GetWidgetPromoBannerApiResponse with Moshi. It works like the
 * popular-articles adapter but has no content field. Delegate adapters are fetched once from the
 * given Moshi, fromJson collects the four keys into nullable locals and checks them after the
 * object ends, and toJson writes them in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetPromoBannerApiResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetWidgetPromoBannerApiResponse>() {

    /**
     * Indexes returned by selectName follow this order: 0 is id, 1 is position, 2 is type and 3 is
     * configuration.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
                "configuration")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "id")

    val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
                "position")

    val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                "type")

    val configurationAdapter:
            JsonAdapter<GetWidgetPromoBannerApiResponse.Configuration> =
                moshi.adapter(GetWidgetPromoBannerApiResponse.Configuration::class.java,
                    emptySet(), "configuration")

    override fun fromJson(reader: JsonReader): GetWidgetPromoBannerApiResponse {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: GetWidgetPromoBannerApiResponse.Configuration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                // type has no null check, so a JSON null or a missing key leaves it null. A null
                // id, position or configuration throws unexpectedNull immediately.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> configuration = configurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("configuration", "configuration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing required keys are reported only here, once the whole object has been read. For
        // example, an object with only "id" and "type" fails with missingProperty for position.
        reader.endObject()
        return GetWidgetPromoBannerApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw Util.missingProperty("configuration",
                "configuration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetPromoBannerApiResponse?) {
        // Writing a null banner throws; nullable output needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The configuration object is serialized entirely by configurationAdapter, and unknown
        // keys skipped while reading are not written back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, value.configuration)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetPromoBannerApiResponse").append(')')
    }
}
