/*
 * Converts Settings to and from a JSON object whose "menu" key holds Menus and whose "filters" key
 * holds Filters. Each value is passed to its own adapter from the same Moshi instance. Both keys
 * are required and non-null: an explicit null throws unexpectedNull and an absent key throws
 * missingProperty once the object is closed.
 */
package be.galtavia.client.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Settings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("menu", "filters")

  private val menusAdapter: JsonAdapter<Menus> = moshi.adapter(Menus::class.java, emptySet(),
      "menus")

  private val filtersAdapter: JsonAdapter<Filters> = moshi.adapter(Filters::class.java, emptySet(),
      "filters")

  override fun toString(): String = "GeneratedJsonAdapter(${"Settings"})"

  override fun fromJson(reader: JsonReader): Settings {
    var menus: Menus? = null
    var filters: Filters? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The JSON name is "menu" while the property is menus, and both names go into the error so
        // a failure can be traced from either side.
        0 -> menus = menusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menus", "menu",
            reader)
        1 -> filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
            "filters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Settings(
        menus ?: throw Util.missingProperty("menus", "menu", reader),
        filters ?: throw Util.missingProperty("filters", "filters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Settings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menu")
    menusAdapter.toJson(writer, value_.menus)
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }
}
