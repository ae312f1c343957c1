/*
 * Reads and writes Filters as a JSON object whose "flux" key holds a list of ThematicFilter, read
 * through the ThematicFilter adapter of the same Moshi instance. A present "flux" must not be
 * null. An absent one leaves bit 0 of mask0 set, so the defaults constructor supplies the empty
 * list; that constructor is cached in constructorRef after its first reflective lookup. Any other
 * key is skipped.
 */
package be.galtavia.client.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class FiltersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Filters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("flux")

  private val newsFeedAdapter: JsonAdapter<List<ThematicFilter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThematicFilter::class.java),
      emptySet(), "newsFeed")

  @Volatile
  private var constructorRef: Constructor<Filters>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Filters"})"

  override fun fromJson(reader: JsonReader): Filters {
    var mask0 = -1
    var newsFeed: List<ThematicFilter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected rather than replaced by the default, because newsFeed is
          // a non-null list.
          newsFeed = newsFeedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsFeed",
              "flux", reader)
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
      return Filters(
          newsFeed = newsFeed as List<ThematicFilter>
      )
    } else {
      // Example: {"other": 1} skips its only key and leaves mask0 at -1, so this constructor
      // receives null and -1 and newsFeed becomes the empty list.
      val localConstructor: Constructor<Filters> = this.constructorRef ?:
          Filters::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          newsFeed,
          mask0,
          null as DefaultConstructorMarker?
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Filters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flux")
    newsFeedAdapter.toJson(writer, value_.newsFeed)
    writer.endObject()
  }
}
