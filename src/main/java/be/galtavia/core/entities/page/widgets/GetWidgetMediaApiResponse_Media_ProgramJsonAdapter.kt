/*
 * Maps a media item's program object, which has a required numeric id and an optional list of
 * categories, to and from GetWidgetMediaApiResponse.Media.Program. The list is read and written
 * through a List adapter that Moshi assembles from its adapter for Category, so each entry follows
 * that adapter's rules.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetWidgetMediaApiResponse_Media_ProgramJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWidgetMediaApiResponse.Media.Program>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "categories")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Types.newParameterizedType keeps the element type that a plain List class token would lose, so
   * the returned adapter turns a JSON array into Category objects.
   */
  private val categoriesAdapter: JsonAdapter<List<GetWidgetMediaApiResponse.Media.Program.Category>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      GetWidgetMediaApiResponse.Media.Program.Category::class.java), emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): GetWidgetMediaApiResponse.Media.Program {
    var id: Long? = null
    var categories: List<GetWidgetMediaApiResponse.Media.Program.Category>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A categories key that is missing or null leaves the field null rather than an empty
        // list.
        1 -> categories = categoriesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetMediaApiResponse.Media.Program(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        categories = categories
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetWidgetMediaApiResponse.Media.Program?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("GetWidgetMediaApiResponse.Media.Program").append(')')
      }
}
