/*
 * Converts a Configuration to and from a JSON object with the keys title, layout and folders,
 * passing each value to a child adapter taken from the Moshi instance. fromJson reads keys in any
 * order and skips unknown ones. It records in a bit mask whether folders was present. If it was,
 * the constructor is called directly; if not, it is called through reflection on the constructor
 * that fills in defaults, which is cached in a volatile field. toJson writes all three keys in a
 * fixed order.
 */
package be.galtavia.core.entities.page.widgets

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [GetWidgetHotTopicsApiResponse.Configuration]
 */
class GetWidgetHotTopicsApiResponse_ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration>() {
  /**
   * selectName returns the index in this list (0 title, 1 layout, 2 folders), or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "layout", "folders")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val layoutAdapter: JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration.Layout> =
      moshi.adapter(GetWidgetHotTopicsApiResponse.Configuration.Layout::class.java, emptySet(),
      "layout")

  private val foldersAdapter: JsonAdapter<List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      GetWidgetHotTopicsApiResponse.Configuration.HotTopic::class.java), emptySet(), "folders")

  // Synthetic defaults constructor, looked up once on first use
  @Volatile
  private var constructorRef: Constructor<GetWidgetHotTopicsApiResponse.Configuration>? = null

  /**
   * Capacity 65 is the exact length: 21 for the prefix, 43 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetWidgetHotTopicsApiResponse.Configuration").append(')')
  }

  override fun fromJson(reader: JsonReader): GetWidgetHotTopicsApiResponse.Configuration {
    var title: String? = null
    var layout: GetWidgetHotTopicsApiResponse.Configuration.Layout? = null
    var folders: List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>? = null
    // -1 means every defaulted parameter still uses its default; -5 means "folders" was read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and its value lets objects with extra keys parse without
          // failing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null title fails here, while an absent title fails only after the loop, with
        // missingProperty.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // layout has no null check: an explicit null and an absent key both leave it null.
        1 -> layout = layoutAdapter.fromJson(reader)
        2 -> {
          folders = foldersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folders", "folders",
              reader)
          // -5 has every bit set except bit 2 (value 4), which marks the third parameter, folders,
          // as supplied rather than defaulted.
          mask = -5
        }
      }
    }
    reader.endObject()
    // With folders supplied, no default is needed, so the plain constructor is used and reflection
    // is avoided.
    if (mask == -5) {
      return GetWidgetHotTopicsApiResponse.Configuration(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          layout = layout,
          folders = folders as List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>
      )
    }
    // Two threads may both find the cache empty and look the constructor up; each gets an
    // equivalent Constructor, and the volatile write makes the stored one visible to later calls.
    val localConstructor = this.constructorRef
        ?: GetWidgetHotTopicsApiResponse.Configuration::class.java.getDeclaredConstructor(
            String::class.java,
            GetWidgetHotTopicsApiResponse.Configuration.Layout::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The Int argument is the mask that tells the constructor which parameters take their
    // defaults, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        layout,
        folders,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetHotTopicsApiResponse.Configuration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("layout")
    layoutAdapter.toJson(writer, value.layout)
    writer.name("folders")
    foldersAdapter.toJson(writer, value.folders)
    writer.endObject()
  }
}
