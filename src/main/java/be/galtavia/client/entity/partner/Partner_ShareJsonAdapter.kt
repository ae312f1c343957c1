/*
 * Converts Partner.Share to and from a JSON object with the single key "url". fromJson records in
 * mask0 whether "url" appeared. When it did, fromJson calls the plain constructor. When it did
 * not, it calls the Kotlin defaults constructor, which is looked up once by reflection and kept in
 * constructorRef, so the class default fills in url.
 */
package be.galtavia.client.entity.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class Partner_ShareJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Partner.Share>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Partner.Share>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Partner.Share"})"

  override fun fromJson(reader: JsonReader): Partner.Share {
    var mask0 = -1
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          // Clearing bit 0 marks url as supplied, so mask0 ends as 0xfffffffe and the plain
          // constructor is used below.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return Partner.Share(
          url = url
      )
    } else {
      // This runs only when "url" was absent, so bit 0 of mask0 is still set. That bit tells the
      // defaults constructor to use the declared default instead of the null url passed here.
      val localConstructor: Constructor<Partner.Share> = this.constructorRef ?:
          Partner.Share::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          url,
          mask0,
          null as DefaultConstructorMarker?
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Partner.Share?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
