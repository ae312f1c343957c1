/*
 * Reads and writes GetWidgetSearchApiResponse as a JSON object. fromJson accepts the keys in any
 * order and holds each recognised value in a nullable local. Once the object is fully read, it
 * builds the result and throws if id, position or configuration is absent or null. The nested
 * configuration goes through the Configuration adapter that Moshi resolves, and toJson writes the
 * four keys back in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetSearchApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetSearchApiResponse>() {
  /**
   * selectName returns a key's index in this list, or -1 for an unknown key, so the when branches
   * 0 to 3 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "configuration")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val configurationAdapter: JsonAdapter<GetWidgetSearchApiResponse.Configuration> = moshi.adapter(GetWidgetSearchApiResponse.Configuration::class.java, emptySet(), "configuration")

  /**
   * The capacity 48 is the exact output length: 21 for the prefix, 26 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetWidgetSearchApiResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetWidgetSearchApiResponse {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: GetWidgetSearchApiResponse.Configuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that appears twice is accepted, and the later value replaces the earlier one.
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw unexpectedNull("position",
            "position", reader)
        // type is the only nullable property, so an explicit null is kept rather than rejected,
        // and an absent type also stays null.
        2 -> type = typeAdapter.fromJson(reader)
        3 -> configuration = configurationAdapter.fromJson(reader) ?: throw unexpectedNull("configuration", "configuration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetSearchApiResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        position = position ?: throw missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw missingProperty("configuration", "configuration",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetSearchApiResponse?) {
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
}
