/*
 * Moshi adapter that reads and writes WhiteLabelWidgetConfiguration objects. fromJson matches keys
 * against a fixed option list, keeps the last value seen for each key, and records in an int mask
 * which defaulted properties arrived. That mask picks between the plain constructor and a cached
 * reflective constructor that applies the defaults. toJson writes all three keys in one fixed
 * order.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public class WhiteLabelWidgetConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<WhiteLabelWidgetConfiguration>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("WhiteLabelWidgetConfiguration").append(')') }
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url",
      "urlLabel")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorCache: Constructor<WhiteLabelWidgetConfiguration>? = null

  public override fun fromJson(reader: JsonReader): WhiteLabelWidgetConfiguration {
    var title: String? = null
    var url: String? = null
    var urlLabel: String? = null
    // All bits start set; bit 1 (value 2) is cleared when url is seen and bit 2 (value 4) when
    // urlLabel is seen, so a bit left set marks a parameter that should take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for title fails here, while a missing title fails later with
        // missingProperty.
        0 -> title = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> {
          url = urlAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          urlLabel = urlAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // -1 with bits 2 and 4 cleared is -7, so this branch runs only when both the url and urlLabel
    // keys appeared, even if their values were null.
    if (mask == -7) {
      return WhiteLabelWidgetConfiguration(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url,
        urlLabel = urlLabel
      )
    } else {
      // Some properties were absent: the synthetic constructor fills in their defaults from the mask
      val localConstructor: Constructor<WhiteLabelWidgetConfiguration> = this.constructorCache ?:
          WhiteLabelWidgetConfiguration::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The trailing null fills the marker parameter; for example, when only url is present the
      // mask is -3, which leaves bit 2 set, so urlLabel takes its default.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          url,
          urlLabel,
          mask,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WhiteLabelWidgetConfiguration?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("urlLabel")
    urlAdapter.toJson(writer, value_.urlLabel)
    writer.endObject()
  }
}
