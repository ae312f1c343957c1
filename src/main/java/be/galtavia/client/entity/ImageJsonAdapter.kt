/*
 * Converts Image to and from a JSON object whose keys xs, s, m, l and xl hold the five URLs,
 * reading each through one shared String adapter. Reading tracks the keys it has seen in a bit
 * mask. If all five were present, the plain constructor is used. Otherwise a cached reflective
 * default-argument constructor receives the mask so absent URLs take their null defaults. Writing
 * emits every key in a fixed order.
 */
package be.galtavia.client.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * Indices 0 to 4 from selectName pick the xs, s, m, l and xl branches in fromJson, so this order
   * and those branch numbers must stay aligned.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("xs", "s", "m", "l", "xl")

  /**
   * A single String adapter reads and writes all five URLs.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "extraSmallUrl")

  /**
   * Looked up once and reused. Volatile publishes the stored constructor to other threads, and a
   * race only repeats the same lookup.
   */
  @Volatile
  @JvmField
  var cachedConstructor: Constructor<Image>? = null

  override fun fromJson(reader: JsonReader): Image {
    var extraSmallUrl: String? = null
    var smallUrl: String? = null
    var mediumUrl: String? = null
    var largeUrl: String? = null
    var extraLargeUrl: String? = null
    // Bits 0 to 4 (0x1, 0x2, 0x4, 0x8, 0x10) stand for xs, s, m, l and xl; each key read clears
    // its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          extraSmallUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          smallUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          mediumUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          largeUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          extraLargeUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader moves past the whole unknown entry,
          // including any nested value, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five keys read leaves -1 with its low five bits cleared, which is 0xffffffe0.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Image(
          extraSmallUrl = extraSmallUrl,
          smallUrl = smallUrl,
          mediumUrl = mediumUrl,
          largeUrl = largeUrl,
          extraLargeUrl = extraLargeUrl
      )
    }
    // Example: an object with only m and xl clears 0x4 and 0x10, giving mask 0xffffffeb. The set
    // bits 0, 1 and 3 make xs, s and l default to null.
    val localConstructor: Constructor<Image>? = this.cachedConstructor
    val localConstructorOrNull = localConstructor ?: this.cachedConstructor ?:
    Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.cachedConstructor = it
    }
    // Call the synthetic constructor with the provided values
    return localConstructorOrNull.newInstance(
        extraSmallUrl,
        smallUrl,
        mediumUrl,
        largeUrl,
        extraLargeUrl,
        mask,
        null
    )
  }

  /**
   * A null Image throws. Otherwise all five keys are written in the same order as options, even
   * when a URL is null.
   */
  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("xs")
    stringAdapter.toJson(writer, value.extraSmallUrl)
    writer.name("s")
    stringAdapter.toJson(writer, value.smallUrl)
    writer.name("m")
    stringAdapter.toJson(writer, value.mediumUrl)
    writer.name("l")
    stringAdapter.toJson(writer, value.largeUrl)
    writer.name("xl")
    stringAdapter.toJson(writer, value.extraLargeUrl)
    writer.endObject()
  }

  /**
   * 27 is the exact length of "GeneratedJsonAdapter(Image)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')')
    }
}
