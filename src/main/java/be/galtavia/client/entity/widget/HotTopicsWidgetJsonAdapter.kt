/*
 * Reads and writes HotTopicsWidget as a JSON object with the keys id, position, type and
 * configuration. fromJson reads each known key into a nullable local and skips unknown keys. It
 * then builds the widget, failing if id, position or configuration is absent or explicitly null;
 * type may be missing or null. toJson writes all four keys in a fixed order and hands the nested
 * configuration object to its own adapter.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotTopicsWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<HotTopicsWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "position", "type", "configuration")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Adapter for primitive int. A JSON null for position is caught by the elvis check in fromJson
   * rather than stored.
   */
  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Resolved from Moshi, so nested configuration parsing goes through whatever adapter Moshi holds
   * for HotTopicsWidgetConfiguration.
   */
  private val configurationAdapter: JsonAdapter<HotTopicsWidgetConfiguration> = moshi.adapter(HotTopicsWidgetConfiguration::class.java, emptySet(), "configuration")

  override fun fromJson(reader: JsonReader): HotTopicsWidget {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: HotTopicsWidgetConfiguration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        // No null check is made because type is nullable in the widget, so a missing or null value
        // just stays null.
        2 -> type = typeAdapter.fromJson(reader)
        3 -> configuration = configurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configuration",
            "configuration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so the primary constructor is always called directly. For
    // example, an object with only id and position throws missingProperty for configuration.
    return HotTopicsWidget(
        id ?: throw Util.missingProperty("id", "id", reader),
        position ?: throw Util.missingProperty("position", "position", reader),
        type,
        configuration ?: throw Util.missingProperty("configuration", "configuration",
            reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: HotTopicsWidget?) {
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

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HotTopicsWidget").append(')') }
}
