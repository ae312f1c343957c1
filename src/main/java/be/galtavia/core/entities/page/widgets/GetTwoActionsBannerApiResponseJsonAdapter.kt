/*
 * Converts GetTwoActionsBannerApiResponse to and from JSON objects with Moshi. Each property gets
 * its own delegate adapter, built once from the Moshi instance passed in. fromJson matches each
 * key against the options table by index to choose the delegate that reads the next value. id and
 * position are required, while type and configuration may be null or absent.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetTwoActionsBannerApiResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTwoActionsBannerApiResponse>() {

    /**
     * The order of these keys fixes the indexes that selectName returns and that fromJson switches
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "position", "type", "configuration"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "position"
    )

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val configurationAdapter: JsonAdapter<GetTwoActionsBannerApiResponse.Configuration?> =
        moshi.adapter(
            GetTwoActionsBannerApiResponse.Configuration::class.java,
            emptySet(),
            "configuration",
        )

    override fun fromJson(reader: JsonReader): GetTwoActionsBannerApiResponse {
        // The locals start null so that a key never seen can be told apart from one that was read,
        // and a repeated key overwrites the earlier value.
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: GetTwoActionsBannerApiResponse.Configuration? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here with unexpectedNull, while a missing
                    // id fails later with missingProperty.
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                }

                2 -> type = typeAdapter.fromJson(reader)
                3 -> configuration = configurationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so
                    // {"id":"a","position":3,"extra":1} still parses, with type and configuration
                    // left null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetTwoActionsBannerApiResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            type = type,
            configuration = configuration,
        )
    }

    override fun toJson(writer: JsonWriter, value: GetTwoActionsBannerApiResponse?) {
        // A null value is rejected here, so callers that need to write null must use a nullSafe
        // wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, value.configuration)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetTwoActionsBannerApiResponse)"
}
