/*
 * Reads and writes HotTopicsWidgetConfiguration as a JSON object with the keys title, layout and
 * folders. fromJson reads each known key into a local, skips unknown ones, and records in a bit
 * mask whether folders was seen. Title is required, but layout may be null. When folders is
 * present, the plain constructor is called. Otherwise a reflective defaults constructor is looked
 * up once, cached, and told through the mask to apply the empty-list default. toJson writes all
 * three keys in a fixed order.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.topics.HotTopic
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HotTopicsWidgetConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<HotTopicsWidgetConfiguration>() {
  /**
   * The index of each name here is what selectName returns, so the when branches 0, 1 and 2 must
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "layout", "folders")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val layoutAdapter: JsonAdapter<HotTopicsWidgetLayoutType?> = moshi.adapter(HotTopicsWidgetLayoutType::class.java, emptySet(), "layout")

  private val hotTopicsAdapter: JsonAdapter<List<HotTopic>> = moshi.adapter(Types.newParameterizedType(List::class.java, HotTopic::class.java), emptySet(), "hotTopics")

  /**
   * Filled on the first call that needs a default. Concurrent first calls may each look it up, and
   * each stores an equivalent constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<HotTopicsWidgetConfiguration>? = null

  override fun fromJson(reader: JsonReader): HotTopicsWidgetConfiguration {
    var title: String? = null
    var layout: HotTopicsWidgetLayoutType? = null
    var hotTopics: List<HotTopic>? = null
    // All bits start set, meaning every defaulted parameter is still missing. Only bit 2 (value 4,
    // for hotTopics) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for title fails here at once, while an absent title fails later when the
        // constructor arguments are built.
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> layout = layoutAdapter.fromJson(reader)
        2 -> {
          hotTopics = hotTopicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotTopics",
              "folders", reader)
          // Clearing bit 2 turns -1 into -5, the value checked after the loop.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 means folders was read, so no default is needed and the constructor is called normally.
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      return HotTopicsWidgetConfiguration(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          layout = layout,
          hotTopics = hotTopics as List<HotTopic>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HotTopicsWidgetConfiguration> = this.cachedConstructor
          ?: HotTopicsWidgetConfiguration::class.java.getDeclaredConstructor(String::class.java,
              HotTopicsWidgetLayoutType::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The trailing mask tells the defaults constructor which arguments to replace. With bit 2
      // still set, the null hotTopics becomes an empty list. The final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          layout, 
          hotTopics, 
          mask0, 
          null 
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: HotTopicsWidgetConfiguration?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("layout")
    layoutAdapter.toJson(writer, value.layout)
    writer.name("folders")
    hotTopicsAdapter.toJson(writer, value.hotTopics)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HotTopicsWidgetConfiguration").append(')')
    }
}
