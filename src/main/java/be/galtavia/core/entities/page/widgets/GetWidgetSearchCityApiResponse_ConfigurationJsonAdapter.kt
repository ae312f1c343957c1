/*
 * Reads and writes the city widget's Configuration, in which every property is optional. fromJson
 * leaves any absent or null key as null and never throws for missing data. toJson writes title,
 * text and isLive in that order. One String adapter covers both title and text.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetSearchCityApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetSearchCityApiResponse.Configuration>() {
  /**
   * 66 is the exact output length: 21 for the prefix, 44 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("GetWidgetSearchCityApiResponse.Configuration")
      .append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "isLive")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The object Boolean type is used so that a JSON null decodes to null instead of failing.
   */
  private val isLiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

  public override fun fromJson(reader: JsonReader): GetWidgetSearchCityApiResponse.Configuration {
    var title: String? = null
    var text: String? = null
    var isLive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> text = titleAdapter.fromJson(reader)
        2 -> isLive = isLiveAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetSearchCityApiResponse.Configuration(
        title = title,
        text = text,
        isLive = isLive
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetWidgetSearchCityApiResponse.Configuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("text")
    titleAdapter.toJson(writer, value_.text)
    writer.name("isLive")
    isLiveAdapter.toJson(writer, value_.isLive)
    writer.endObject()
  }
}
