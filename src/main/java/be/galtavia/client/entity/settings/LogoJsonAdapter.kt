/*
 * Converts Logo to and from a JSON object with the keys "dark" and "light", and one String adapter
 * serves both. Each key found clears its own bit in mask0. Only when both keys appear does
 * fromJson call the plain constructor. Otherwise it passes the mask to the defaults constructor,
 * which is found by reflection and cached in constructorRef. Unknown keys are skipped.
 */
package be.galtavia.client.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class LogoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Logo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dark", "light")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "darkUrl")

  @Volatile
  private var constructorRef: Constructor<Logo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Logo"})"

  override fun fromJson(reader: JsonReader): Logo {
    var mask0 = -1
    var darkUrl: String? = null
    var lightUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          darkUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lightUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bit 0 and bit 1 gives 0xfffffffc. Example: {"dark":"a"} leaves mask0 at
    // 0xfffffffe with bit 1 still set, so the else branch runs and lightUrl takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Logo(
          darkUrl = darkUrl,
          lightUrl = lightUrl
      )
    } else {
      val localConstructor: Constructor<Logo> = this.constructorRef ?:
          Logo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          darkUrl,
          lightUrl,
          mask0,
          null as DefaultConstructorMarker?
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Logo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call, and null values are handed to the string adapter
    // unchanged.
    writer.beginObject()
    writer.name("dark")
    stringAdapter.toJson(writer, value_.darkUrl)
    writer.name("light")
    stringAdapter.toJson(writer, value_.lightUrl)
    writer.endObject()
  }
}
