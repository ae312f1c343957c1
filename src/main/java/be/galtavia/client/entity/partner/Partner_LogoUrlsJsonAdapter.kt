/*
 * Converts Partner.LogoUrls to and from a JSON object with a single png key, skipping any other
 * key when reading. The mask records whether png appeared. It selects the plain constructor when
 * png did appear and the cached defaults constructor when it did not.
 */
package be.galtavia.client.entity.partner

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptateur JSON pour : [Partner.LogoUrls]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", )
class Partner_LogoUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<Partner.LogoUrls>() {
  private val options: JsonReader.Options = JsonReader.Options.of("png")

  private val pngAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "png")

  @Volatile
  private var cachedConstructor: Constructor<Partner.LogoUrls>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Partner.LogoUrls").append(')')
  }

  override fun fromJson(reader: JsonReader): Partner.LogoUrls {
    var png: String? = null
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
          png = pngAdapter.fromJson(reader)
          // Assigning the value outright gives the same result as clearing bit 0 from -1, since
          // png is the only tracked field.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Any present png takes this branch; {} leaves mask0 at -1 and uses the defaults constructor,
    // which also yields a null png.
    if (mask0 == 0xfffffffe.toInt()) {
      return Partner.LogoUrls(
          png = png
      )
    } else {
      val localConstructor = cachedConstructor ?:
      Partner.LogoUrls::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  cachedConstructor = it }
      return localConstructor.newInstance(
          png,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Partner.LogoUrls?) {
    // Null input is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("png")
    pngAdapter.toJson(writer, value_.png)
    writer.endObject()
  }
}
