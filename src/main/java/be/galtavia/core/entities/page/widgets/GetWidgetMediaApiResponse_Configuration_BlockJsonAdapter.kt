/*
 * Converts a configuration block's JSON object to and from
 * GetWidgetMediaApiResponse.Configuration.Block, whose three fields title, subtitle and row are
 * all required strings. fromJson reads keys in any order into locals and builds the block only
 * after the object closes, so a key that never appears fails at that point rather than mid-read.
 * toJson writes the same three keys in a fixed order through the one shared string adapter.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetWidgetMediaApiResponse_Configuration_BlockJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWidgetMediaApiResponse.Configuration.Block>() {
  /**
   * Each name's position is the branch number matched in fromJson, so reordering these names
   * without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "row")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): GetWidgetMediaApiResponse.Configuration.Block {
    var title: String? = null
    var subtitle: String? = null
    var row: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once through unexpectedNull, while a key that is absent is
        // only caught by missingProperty after the loop.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
        2 -> row = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("row", "row", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetMediaApiResponse.Configuration.Block(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        row = row ?: throw Util.missingProperty("row", "row", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: GetWidgetMediaApiResponse.Configuration.Block?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("row")
    stringAdapter.toJson(writer, value_.row)
    writer.endObject()
  }

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GetWidgetMediaApiResponse.Configuration.Block")
      append(')') }
}
