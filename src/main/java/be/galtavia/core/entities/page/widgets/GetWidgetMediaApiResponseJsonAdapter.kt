/*
 * Converts GetWidgetMediaApiResponse to and from a JSON object with five keys. The adapter for
 * each field is fetched from the Moshi instance once, at construction. fromJson streams the object
 * and sends each key to the matching adapter by its index in options. It checks the required
 * fields only after the object closes, while toJson writes all five keys in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetMediaApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWidgetMediaApiResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
      "configuration", "content")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val configurationAdapter: JsonAdapter<GetWidgetMediaApiResponse.Configuration> =
      moshi.adapter(GetWidgetMediaApiResponse.Configuration::class.java, emptySet(),
      "configuration")

  /**
   * Builds the type List<List<Media>>, so Moshi resolves a list adapter whose elements are
   * themselves lists of Media.
   */
  private val contentAdapter:
      JsonAdapter<List<List<GetWidgetMediaApiResponse.Media>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      GetWidgetMediaApiResponse.Media::class.java)), emptySet(), "content")

  /**
   * The capacity of 47 is the exact length of the result: 21 characters of prefix, 25 for the
   * class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetWidgetMediaApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetWidgetMediaApiResponse {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: GetWidgetMediaApiResponse.Configuration? = null
    var content: List<List<GetWidgetMediaApiResponse.Media>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present with a JSON null fails at once for the required fields; only type
      // may be null. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw unexpectedNull("position",
            "position", reader)
        2 -> type = typeAdapter.fromJson(reader)
        3 -> configuration = configurationAdapter.fromJson(reader) ?: throw unexpectedNull(
            "configuration", "configuration", reader)
        4 -> content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key or at the end of the
          // object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are reported here, after the whole object has been read; a
    // missing type stays null.
    return GetWidgetMediaApiResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        position = position ?: throw missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw missingProperty("configuration", "configuration",
            reader),
        content = content ?: throw missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetMediaApiResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    // The name is always written, but a null type leaves no key in the output unless the writer is
    // set to serialize nulls.
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value.configuration)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
