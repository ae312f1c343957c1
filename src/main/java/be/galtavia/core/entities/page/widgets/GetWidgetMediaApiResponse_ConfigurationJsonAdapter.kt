/*
 * Converts GetWidgetMediaApiResponse.Configuration to and from a JSON object whose only recognised
 * key is blocks. The list itself goes to a List<Block> adapter obtained from Moshi at
 * construction, and any other keys are skipped.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetMediaApiResponse_ConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWidgetMediaApiResponse.Configuration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocks")

  private val blocksAdapter:
      JsonAdapter<List<GetWidgetMediaApiResponse.Configuration.Block>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetWidgetMediaApiResponse.Configuration.Block::class.java), emptySet(), "blocks")

  /**
   * The capacity of 61 matches the built text: 21 prefix characters, 39 for the qualified class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("GetWidgetMediaApiResponse.Configuration")
      append(')') }

  override fun fromJson(reader: JsonReader): GetWidgetMediaApiResponse.Configuration {
    var blocks: List<GetWidgetMediaApiResponse.Configuration.Block>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for blocks fails here, while an absent key fails after endObject; an
        // empty array is accepted as an empty list.
        0 -> blocks = blocksAdapter.fromJson(reader) ?: throw unexpectedNull("blocks", "blocks",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetMediaApiResponse.Configuration(
        blocks = blocks ?: throw missingProperty("blocks", "blocks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetMediaApiResponse.Configuration?) {
    // A null configuration cannot be written; callers who need null output must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blocks")
    blocksAdapter.toJson(writer, value.blocks)
    writer.endObject()
  }
}
