/*
 * Converts a Dossier to and from a JSON object with the keys id, type, label and slug. fromJson
 * accepts the keys in any order and skips unknown ones. It records in a bit mask which defaulted
 * fields appeared, then builds the object either directly or through a cached reflective
 * constructor. toJson writes all four keys in a fixed order.
 */
package be.galtavia.client.entity.article

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Dossier] with standard Moshi behavior.
 */
class DossierJsonAdapter(moshi: Moshi) : JsonAdapter<Dossier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "label", "slug")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<DossierType> = moshi.adapter(DossierType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * Volatile so that a constructor found by one thread is seen by other threads; two threads may
   * both look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<Dossier>? = null

  override fun fromJson(reader: JsonReader): Dossier {
    var id: Long? = null
    var type: DossierType? = null
    var label: String? = null
    var slug: String? = null
    // Starts with every bit set. Bit 2 stands for label and bit 3 for slug, and a bit that is
    // still set means that parameter takes its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id@Long
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // type@DossierType
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          // label@String?
          label = stringAdapter.fromJson(reader)
          // Clears bit 2 even when the JSON value is null, so an explicit null is passed instead
          // of the default.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // slug@String?
          slug = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, which is reached only when both label and slug
    // appeared. For example, if only label is present the mask is 0xfffffffb, so the reflective
    // path runs and slug gets its default.
    if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Dossier(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          label = label,
          slug = slug
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Dossier::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, DossierType::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing mask tells the constructor which defaults to apply, and the final null fills
      // the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          label,
          slug,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Dossier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(29)
      .append("GeneratedJsonAdapter(").append("Dossier").append(')')
      .toString()
}
