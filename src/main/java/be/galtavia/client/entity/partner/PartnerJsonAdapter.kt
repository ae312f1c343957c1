/*
 * Converts Partner to and from a JSON object keyed id, key, label, logo and share. fromJson reads
 * each known key into a local, clears that field's mask0 bit for every defaulted one, and skips
 * unknown keys. After the object closes, it demands an id. It then calls the plain constructor
 * when all four defaulted keys appeared, or the cached defaults constructor otherwise. toJson
 * writes all five keys in that order.
 */
package be.galtavia.client.entity.partner

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptateur JSON pour : [Partner]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", )
class PartnerJsonAdapter(moshi: Moshi) : JsonAdapter<Partner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key",
      "label", "logo", "share")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by key and label, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  private val logoAdapter: JsonAdapter<Partner.Logo?> =
      moshi.adapter(Partner.Logo::class.java, emptySet(), "logo")

  private val shareAdapter: JsonAdapter<Partner.Share?> =
      moshi.adapter(Partner.Share::class.java, emptySet(), "share")

  @Volatile
  private var cachedConstructor: Constructor<Partner>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Partner").append(')')
  }

  override fun fromJson(reader: JsonReader): Partner {
    var id: String? = null
    var key: String? = null
    var label: String? = null
    var logo: Partner.Logo? = null
    var share: Partner.Share? = null
    // Bits 1 to 4 stand for key, label, logo and share; bit 0 is id, which has no default and is
    // never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Nom inconnu : on le saute avec sa valeur.
          reader.skipName()
          reader.skipValue()
        }
        // An id that reads as null fails at once, while a missing id fails only after the whole
        // object is read.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> {
          key = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          logo = logoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          share = shareAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 through 4 cleared, meaning key, label, logo and share were all
    // present.
    if (mask0 == 0xffffffe1.toInt()) {
      return Partner(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          key = key,
          label = label,
          logo = logo,
          share = share
      )
    } else {
      // Example: {"id":"a","label":"X"} leaves mask0 at 0xfffffffb, so this path runs and key,
      // logo and share take their null defaults.
      val localConstructor = cachedConstructor ?:
      Partner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Partner.Logo::class.java, Partner.Share::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  cachedConstructor = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          key,
          label,
          logo,
          share,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Partner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("logo")
    logoAdapter.toJson(writer, value_.logo)
    writer.name("share")
    shareAdapter.toJson(writer, value_.share)
    writer.endObject()
  }
}
