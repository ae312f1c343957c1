/*
 * Converts LoginBannerWidgetConfiguration to and from a JSON object with eight keys. fromJson
 * reads each known key into a local and skips unknown ones. For each defaulted parameter that
 * appears, it clears one bit of mask0. No key is required and any value may be null. If all seven
 * defaulted keys were present, the plain constructor runs. Otherwise a cached reflective defaults
 * constructor receives the mask and fills in the missing values. toJson writes all eight keys in a
 * fixed order.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.widget.LoginBannerWidgetConfiguration.Theme
import be.galtavia.client.service.response.HexColor
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import image.Image2

class LoginBannerWidgetConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBannerWidgetConfiguration>() {
  /**
   * Positions in this list are the indexes 0 to 7 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "text", "urlLabel", "theme", "bgcolor", "image", "imageDescription", "imageFormat")

  /**
   * Shared by title, text, urlLabel, imageDescription and imageFormat, since all five are nullable
   * strings.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val themeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(), "theme")

  /**
   * The boxed Int type allows null, and the HexColor qualifier makes Moshi pick the adapter
   * registered for that annotation.
   */
  private val backgroundColorAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf<Annotation>(HexColor()), "backgroundColor")

  private val imageAdapter: JsonAdapter<Image2?> = moshi.adapter(Image2::class.java, emptySet(),
      "image")

  /**
   * Looked up on the first call that lacks some defaulted key and reused afterwards, so the
   * reflection cost is paid only on that path.
   */
  @Volatile
  private var cachedConstructor: Constructor<LoginBannerWidgetConfiguration>? = null

  override fun fromJson(reader: JsonReader): LoginBannerWidgetConfiguration {
    var title: String? = null
    var text: String? = null
    var urlLabel: String? = null
    var theme: Theme? = null
    var backgroundColor: Int? = null
    var image: Image2? = null
    var imageDescription: String? = null
    var imageFormat: String? = null
    // Bit n stands for constructor parameter n, and a set bit means the default is used. Bit 5
    // (image) has no default and is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader)
          // A present key clears its bit even when its value is null, so an explicit null replaces
          // the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = titleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          urlLabel = titleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          theme = themeAdapter.fromJson(reader)
          // An explicit null theme also clears bit 3, giving null rather than DARK.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          backgroundColor = backgroundColorAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // Image has no default, so reading it leaves the mask unchanged.
        5 -> image = imageAdapter.fromJson(reader)
        6 -> {
          imageDescription = titleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          imageFormat = titleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff20 is -1 with bits 0 to 4, 6 and 7 cleared, leaving only bit 5. It therefore means
    // every defaulted key was seen.
    if (mask0 == 0xffffff20.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginBannerWidgetConfiguration(
          title = title,
          text = text,
          urlLabel = urlLabel,
          theme = theme, 
          backgroundColor = backgroundColor,
          image = image,
          imageDescription = imageDescription,
          imageFormat = imageFormat
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginBannerWidgetConfiguration> = this.cachedConstructor
          ?: LoginBannerWidgetConfiguration::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Theme::class.java, Int::class.javaObjectType,
              Image2::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // For example, JSON with only title and theme gives mask0 0xfffffff6, so text, urlLabel,
      // bgcolor, imageDescription and imageFormat get their defaults and image is passed as null.
      return localConstructor.newInstance(
          title, 
          text, 
          urlLabel, 
          theme, 
          backgroundColor, 
          image, 
          imageDescription, 
          imageFormat, 
          mask0, 
          null 
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LoginBannerWidgetConfiguration?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("text")
    titleAdapter.toJson(writer, value.text)
    writer.name("urlLabel")
    titleAdapter.toJson(writer, value.urlLabel)
    writer.name("theme")
    themeAdapter.toJson(writer, value.theme)
    writer.name("bgcolor")
    // Written through the same HexColor-qualified adapter that fromJson reads with.
    backgroundColorAdapter.toJson(writer, value.backgroundColor)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("imageDescription")
    titleAdapter.toJson(writer, value.imageDescription)
    writer.name("imageFormat")
    titleAdapter.toJson(writer, value.imageFormat)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LoginBannerWidgetConfiguration").append(')')
    }
}
