/*
 * Converts a program category, with a required id, an optional label and an optional main flag, to
 * and from GetWidgetMediaApiResponse.Media.Program.Category. fromJson uses a bit mask to record
 * whether the main key appeared. It then calls either the plain constructor or Kotlin's
 * default-arguments constructor, which it finds by reflection once and caches in constructorRef.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetWidgetMediaApiResponse_Media_Program_CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWidgetMediaApiResponse.Media.Program.Category>() {
  /**
   * Volatile, so a constructor looked up on one thread is seen by others; if two threads race,
   * both do the same lookup and store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<GetWidgetMediaApiResponse.Media.Program.Category>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "main")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "main")

  public override fun fromJson(reader: JsonReader):
      GetWidgetMediaApiResponse.Media.Program.Category {
    var id: Long? = null
    var label: String? = null
    var main: Boolean? = null
    // All bits start set, meaning a parameter should take its default; bit 2, for the third
    // parameter main, is cleared when the main key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader)
        2 -> {
          main = booleanAdapter.fromJson(reader)
          // Example: -1 and 0xfffffffb gives 0xfffffffb, which is -5 as an Int. The bit is cleared
          // even for a JSON null, so an explicit null still overrides any default.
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
    // Equal means main was present and every value is known, so the normal constructor runs; any
    // other value means main was absent.
    if (mask0 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return GetWidgetMediaApiResponse.Media.Program.Category(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          label = label,
          main = main
      )
    } else {
      // The extra Int takes the mask and the marker type sets this constructor apart from the
      // plain one; each parameter whose mask bit is still set takes its declared default.
      val localConstructor: Constructor<GetWidgetMediaApiResponse.Media.Program.Category> =
          this.constructorRef ?:
          GetWidgetMediaApiResponse.Media.Program.Category::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          label,
          main,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GetWidgetMediaApiResponse.Media.Program.Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("main")
    booleanAdapter.toJson(writer, value_.main)
    writer.endObject()
  }

  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(")
      append("GetWidgetMediaApiResponse.Media.Program.Category").append(')') }
}
