/*
 * Converts Partner.Logo to and from a JSON object keyed light and dark, the names set on its
 * parameters. fromJson reads each into a local, clearing mask0 bit 0 for light and bit 1 for dark,
 * and skips unknown keys. When both keys appeared, the plain constructor is used; otherwise the
 * cached defaults constructor fills in the missing ones.
 */
package be.galtavia.client.entity.partner

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptateur JSON pour : [Partner.Logo]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", )
class Partner_LogoJsonAdapter(moshi: Moshi) : JsonAdapter<Partner.Logo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("light",
      "dark")

  /**
   * Serves both light and dark, since both hold Partner.LogoUrls.
   */
  private val lightUrlsAdapter: JsonAdapter<Partner.LogoUrls?> =
      moshi.adapter(Partner.LogoUrls::class.java, emptySet(), "lightUrls")

  @Volatile
  private var cachedConstructor: Constructor<Partner.Logo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Partner.Logo").append(')')
  }

  override fun fromJson(reader: JsonReader): Partner.Logo {
    var lightUrls: Partner.LogoUrls? = null
    var darkUrls: Partner.LogoUrls? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Nom inconnu : on le saute avec sa valeur.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lightUrls = lightUrlsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          darkUrls = lightUrlsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared; bit 0 counts here because lightUrls is the first
    // parameter and has a default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Partner.Logo(
          lightUrls = lightUrls,
          darkUrls = darkUrls
      )
    } else {
      // Example: {"light":{"png":"x"}} leaves mask0 at 0xfffffffe, so darkUrls gets its null
      // default.
      val localConstructor = cachedConstructor ?:
      Partner.Logo::class.java.getDeclaredConstructor(Partner.LogoUrls::class.java,
          Partner.LogoUrls::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      return localConstructor.newInstance(
          lightUrls,
          darkUrls,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Partner.Logo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written as light and dark to match what fromJson reads.
    writer.name("light")
    lightUrlsAdapter.toJson(writer, value_.lightUrls)
    writer.name("dark")
    lightUrlsAdapter.toJson(writer, value_.darkUrls)
    writer.endObject()
  }
}
