/*
 * Reads and writes ArticleListWidgetConfiguration.Tooltip with Moshi. All four fields are nullable
 * strings handled by the one String? adapter, so no key is required. An empty object gives a
 * Tooltip whose fields are all null, and unknown keys are skipped. toJson emits label, type, value
 * and url in that order.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleListWidgetConfiguration_TooltipJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleListWidgetConfiguration.Tooltip>() {
  /**
   * Positions 0 to 3 are the case numbers selectName yields in fromJson. Reordering one without
   * the other would store values in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "value", "url")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  /**
   * Capacity 60 is the exact length of the result: 21 + 38 + 1 characters.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ArticleListWidgetConfiguration.Tooltip").append(')') }

  override fun fromJson(reader: JsonReader): ArticleListWidgetConfiguration.Tooltip {
    var label: String? = null
    var type: String? = null
    var value: String? = null
    var url: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = labelAdapter.fromJson(reader)
        1 -> type = labelAdapter.fromJson(reader)
        2 -> value = labelAdapter.fromJson(reader)
        3 -> url = labelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleListWidgetConfiguration.Tooltip(
        label = label,
        type = type,
        value = value,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleListWidgetConfiguration.Tooltip?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("type")
    labelAdapter.toJson(writer, value_.type)
    writer.name("value")
    labelAdapter.toJson(writer, value_.value)
    writer.name("url")
    labelAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
