/*
 * Maps GetShareWidgetWhiteLabelApiResponse to and from a JSON object with one optional string,
 * url. fromJson must start at an object: beginObject throws on any other token, then names are
 * matched against options and unknown ones skipped before endObject closes it.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetShareWidgetWhiteLabelApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetShareWidgetWhiteLabelApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): GetShareWidgetWhiteLabelApiResponse {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetShareWidgetWhiteLabelApiResponse(
        url = url
    )
  }

  /**
   * value_ must be non-null; callers that may pass null need the adapter wrapped with nullSafe, as
   * the exception text says, and the written object then always holds the single url name.
   */
  override fun toJson(writer: JsonWriter, value_: GetShareWidgetWhiteLabelApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GetShareWidgetWhiteLabelApiResponse").append(')')
  }
}
