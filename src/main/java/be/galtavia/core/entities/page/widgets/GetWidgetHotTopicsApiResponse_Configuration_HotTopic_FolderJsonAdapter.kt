/*
 * Converts a Folder to and from a JSON object that holds a numeric id and an optional slug.
 * Unknown keys are skipped when reading, and id is required. slug may be absent or null, and
 * toJson writes both keys every time.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetHotTopicsApiResponse_Configuration_HotTopic_FolderJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val slugAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

  /**
   * Capacity 81 is the exact length: 21 for the prefix, 59 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder").append(')')
  }

  override fun fromJson(reader: JsonReader): GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder {
    var id: Long? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null id fails here; an object with no id key, such as {"slug":"x"}, fails
        // later with missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // slug has no null check, so {"id":1,"slug":null} and {"id":1} both give slug = null.
        1 -> slug = slugAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        slug = slug
    )
  }

  override fun toJson(writer: JsonWriter, value:
      GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Folder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    // The slug key is written even when the value is null, so the output always has both keys.
    writer.name("slug")
    slugAdapter.toJson(writer, value.slug)
    writer.endObject()
  }
}
