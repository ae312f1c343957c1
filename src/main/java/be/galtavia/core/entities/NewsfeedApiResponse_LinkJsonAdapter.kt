/*
 * Converts NewsfeedApiResponse.Link to and from a JSON object with the keys "first", "last",
 * "prev" and "next". One String adapter is shared by all four keys. The JSON name "prev" maps onto
 * the Kotlin property previous when reading and back again when writing; the other three names
 * match their properties.
 */
package be.galtavia.core.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewsfeedApiResponse_LinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewsfeedApiResponse.Link>() {
  /**
   * selectName returns the position of a key in this list, so the order must match the when
   * branches below; for example, "prev" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "prev", "next")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first")

  override fun fromJson(reader: JsonReader): NewsfeedApiResponse.Link {
    reader.beginObject()
    var _first_: String? = null
    var _last_: String? = null
    var _prev_: String? = null
    var _next_: String? = null
    // A key that is missing leaves its variable null. A key that appears twice keeps the last
    // value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _first_ = stringAdapter.fromJson(reader)
        1 -> _last_ = stringAdapter.fromJson(reader)
        2 -> _prev_ = stringAdapter.fromJson(reader)
        3 -> _next_ = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewsfeedApiResponse.Link(
      first = _first_,
      last = _last_,
      previous = _prev_,
      next = _next_,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewsfeedApiResponse.Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four names are written in a fixed order, whatever order the keys had when read.
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("last")
    stringAdapter.toJson(writer, value_.last)
    writer.name("prev")
    stringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("NewsfeedApiResponse.Link").append(')')
  }
}
