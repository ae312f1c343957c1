/*
 * Reads and writes ArticleListWidgetConfiguration.Link with Moshi. Both fields are optional
 * nullable strings, so one String? adapter serves label and url alike. Missing, null or unknown
 * keys never cause a failure, and toJson writes label before url.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleListWidgetConfiguration_LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleListWidgetConfiguration.Link>() {
  /**
   * Index 0 is label and index 1 is url in the switch in fromJson, so the order here must match
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "url")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  /**
   * Capacity 57 equals the length of the text built: 21 + 35 + 1 characters.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ArticleListWidgetConfiguration.Link").append(')') }

  override fun fromJson(reader: JsonReader): ArticleListWidgetConfiguration.Link {
    var label: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = labelAdapter.fromJson(reader)
        1 -> url = labelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Both fields start as null, so an empty object {} yields a Link whose label and url are both
    // null.
    reader.endObject()
    return ArticleListWidgetConfiguration.Link(
        label = label,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleListWidgetConfiguration.Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("url")
    labelAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
