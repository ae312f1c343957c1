/*
 * Reads and writes GetWidgetWhiteLabelApiResponse as a JSON object with Moshi. fromJson walks the
 * keys once, hands each known key's value to that field's adapter and keeps the result in a local,
 * then builds the object after the closing brace, so keys may come in any order. toJson writes the
 * five fields back in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetWidgetWhiteLabelApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWhiteLabelApiResponse>() {
  /**
   * The position of each name here is the number selectName returns, so this list must stay in
   * step with the branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
      "configuration", "content")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "id")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "type")

  private val configurationAdapter: JsonAdapter<GetWidgetWhiteLabelApiResponse.Configuration>
      = moshi.adapter(GetWidgetWhiteLabelApiResponse.Configuration::class.java,
      kotlin.collections.emptySet(), "configuration")

  /**
   * The element type is built at runtime because List<PartnerWrapper> cannot be named as a class
   * literal.
   */
  private val contentAdapter: JsonAdapter<List<GetWidgetWhiteLabelApiResponse.PartnerWrapper>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetWidgetWhiteLabelApiResponse.PartnerWrapper::class.java), kotlin.collections.emptySet(),
      "content")

  override fun fromJson(reader: JsonReader): GetWidgetWhiteLabelApiResponse {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: GetWidgetWhiteLabelApiResponse.Configuration? = null
    var content: List<GetWidgetWhiteLabelApiResponse.PartnerWrapper>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("position", "position", reader)
        // Type is optional: a JSON null and an absent key both leave it null.
        2 -> type = typeAdapter.fromJson(reader)
        3 -> configuration = configurationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("configuration", "configuration", reader)
        4 -> content = contentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared fail here, apart from the null checks inside the loop;
    // for example, an object with id, position and configuration but no content key fails on
    // content.
    return GetWidgetWhiteLabelApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw Util.missingProperty("configuration",
            "configuration", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWhiteLabelApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is named even when type is null; whether that null reaches the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value_.configuration)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetWidgetWhiteLabelApiResponse").append(')') }
}
