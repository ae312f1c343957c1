/*
 * Converts the hot-topics widget between JSON and GetWidgetHotTopicsApiResponse, with one adapter
 * per field and the nested configuration delegated to whatever adapter Moshi provides for
 * Configuration. Reading accepts keys in any order and skips unknown ones, and the last copy of a
 * repeated key wins. id, position and configuration are required, while type may be missing or
 * null. Writing emits the four keys in the order they are declared.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetHotTopicsApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWidgetHotTopicsApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
      "configuration")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val configurationAdapter: JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration> =
      moshi.adapter(GetWidgetHotTopicsApiResponse.Configuration::class.java, emptySet(),
      "configuration")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetWidgetHotTopicsApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetWidgetHotTopicsApiResponse {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: GetWidgetHotTopicsApiResponse.Configuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // For a required key, a null read is rejected here with unexpectedNull, before the object
        // is finished.
        0 -> id = this.idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> position = this.positionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("position", "position", reader)
        2 -> type = this.typeAdapter.fromJson(reader)
        3 -> configuration = this.configurationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("configuration", "configuration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys surface only now. With {"id": "w1", "position": 3}, the loop ends with
    // configuration still null, so missingProperty is thrown for configuration; type alone may
    // stay null.
    return GetWidgetHotTopicsApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw Util.missingProperty("configuration", "configuration",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetHotTopicsApiResponse?) {
    // Null input throws; wrap this adapter with nullSafe() when a null widget must be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value.id)
    writer.name("position")
    this.positionAdapter.toJson(writer, value.position)
    writer.name("type")
    this.typeAdapter.toJson(writer, value.type)
    writer.name("configuration")
    this.configurationAdapter.toJson(writer, value.configuration)
    writer.endObject()
  }
}
