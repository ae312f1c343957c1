/*
 * Converts ImageCollection to and from a JSON object with the keys cover, illustration and poster,
 * passing each nested object to one shared Image adapter. While reading, a bit mask records which
 * keys appeared. If all three did, the ordinary constructor is called. Otherwise a
 * default-argument constructor is looked up by reflection, cached, and called with the mask so
 * missing keys take their declared defaults.
 */
package be.galtavia.client.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageCollection>() {
  /**
   * selectName returns an index into this list, and the when in fromJson maps 0, 1 and 2 to
   * fields, so this order must match those branches.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("cover", "illustration",
      "poster")

  /**
   * One adapter serves all three properties because they share the Image type.
   */
  @JvmField
  val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "cover")

  /**
   * Filled on first use and reused afterwards. Volatile makes a constructor stored by one thread
   * visible to others, and two threads racing here only repeat the same lookup.
   */
  @Volatile
  @JvmField
  var cachedConstructor: Constructor<ImageCollection>? = null

  override fun fromJson(reader: JsonReader): ImageCollection {
    var cover: Image? = null
    var illustration: Image? = null
    var poster: Image? = null
    // Starts with every bit set; reading cover, illustration or poster clears bit 0, 1 or 2. A
    // repeated key keeps its last value and clears the same bit again.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cover = imageAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          illustration = imageAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          poster = imageAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, -1 with bits 0 to 2 cleared is 0xfffffff8.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ImageCollection(
          cover = cover,
          illustration = illustration,
          poster = poster
      )
    }
    // Set bits tell the constructor which parameters get their defaults. Example: an object with
    // only poster leaves mask 0xfffffffb, so cover and illustration default to null. The trailing
    // null fills the marker parameter.
    val localConstructor: Constructor<ImageCollection>? = this.cachedConstructor
    val localConstructorOrNull = localConstructor ?: this.cachedConstructor ?:
    ImageCollection::class.java.getDeclaredConstructor(Image::class.java, Image::class.java,
        Image::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.cachedConstructor = it
    }
    // Call the synthetic constructor with the provided values
    return localConstructorOrNull.newInstance(
        cover,
        illustration,
        poster,
        mask,
        null
    )
  }

  /**
   * Throws rather than writing JSON null for the whole object. All three keys are written every
   * time, and a null image is passed to imageAdapter as it is.
   */
  override fun toJson(writer: JsonWriter, value: ImageCollection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    imageAdapter.toJson(writer, value.cover)
    writer.name("illustration")
    imageAdapter.toJson(writer, value.illustration)
    writer.name("poster")
    imageAdapter.toJson(writer, value.poster)
    writer.endObject()
  }

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(ImageCollection)", so the builder never needs
   * to grow.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ImageCollection").append(')')
    }
}
