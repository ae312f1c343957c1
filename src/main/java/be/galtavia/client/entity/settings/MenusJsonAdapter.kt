/*
 * Converts Menus to and from a JSON object holding a "primary" and a "secondary" list of
 * MenuEntry, and one shared list adapter handles both. Both keys are required: a null value throws
 * unexpectedNull as soon as it is read, and an absent key throws missingProperty after the object
 * ends. Unknown keys are skipped. The two lists are passed to the Menus constructor by position,
 * primary first.
 */
package be.galtavia.client.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MenusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Menus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary")

  private val menuEntriesAdapter: JsonAdapter<List<MenuEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuEntry::class.java), emptySet(),
      "primary")

  override fun toString(): String = "GeneratedJsonAdapter(${"Menus"})"

  override fun fromJson(reader: JsonReader): Menus {
    var primary: List<MenuEntry>? = null
    var secondary: List<MenuEntry>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> primary = menuEntriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary",
            "primary", reader)
        1 -> secondary = menuEntriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondary",
            "secondary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject, and a repeated key keeps its last
    // value.
    return Menus(
        primary ?: throw Util.missingProperty("primary", "primary", reader),
        secondary ?: throw Util.missingProperty("secondary", "secondary", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Menus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    menuEntriesAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    menuEntriesAdapter.toJson(writer, value_.secondary)
    writer.endObject()
  }
}
