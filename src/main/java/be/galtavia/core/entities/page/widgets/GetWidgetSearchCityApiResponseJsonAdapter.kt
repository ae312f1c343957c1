/*
 * Converts GetWidgetSearchCityApiResponse to and from a JSON object that uses the same four keys
 * as the plain search widget. While looping, fromJson stores each matched key in a nullable local.
 * After endObject it assembles the result and throws for a missing or null id, position or
 * configuration, while type may be absent or null. The configuration value is passed to the
 * adapter that Moshi finds for the nested Configuration class.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetSearchCityApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetSearchCityApiResponse>() {
  /**
   * Order matters here: selectName maps id, position, type and configuration to 0, 1, 2 and 3,
   * which match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "configuration")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The primitive Int adapter reads a JSON number, and a number that cannot be read as an int
   * makes it throw.
   */
  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val configurationAdapter: JsonAdapter<GetWidgetSearchCityApiResponse.Configuration> = moshi.adapter(GetWidgetSearchCityApiResponse.Configuration::class.java, emptySet(), "configuration")

  /**
   * 52 is the exact string length: 21 for the prefix, 30 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetWidgetSearchCityApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetWidgetSearchCityApiResponse {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: GetWidgetSearchCityApiResponse.Configuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw unexpectedNull("position",
            "position", reader)
        2 -> type = typeAdapter.fromJson(reader)
        // A configuration that is present but lacks some of its fields is still accepted, because
        // its own adapter treats all three fields as optional.
        3 -> configuration = configurationAdapter.fromJson(reader) ?: throw unexpectedNull("configuration", "configuration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetSearchCityApiResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        position = position ?: throw missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw missingProperty("configuration", "configuration",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetSearchCityApiResponse?) {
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
