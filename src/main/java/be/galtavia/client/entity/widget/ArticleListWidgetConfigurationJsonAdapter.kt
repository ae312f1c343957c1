/*
 * Reads and writes ArticleListWidgetConfiguration with Moshi. The constructor fetches one adapter
 * per field from the Moshi instance. fromJson collects each known field into a local and builds
 * the object only after the closing brace. toJson writes the four names in a fixed order. Title
 * and layout must be present and non-null, while link and tooltip may be missing or null.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleListWidgetConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleListWidgetConfiguration>() {
  /**
   * Order matters: selectName returns the index of the matched name in this list, so these
   * positions are the case numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "layout", "link",
      "tooltip")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val layoutAdapter:
      JsonAdapter<ArticleListWidgetLayoutType> =
      moshi.adapter<ArticleListWidgetLayoutType>(ArticleListWidgetLayoutType::class.java,
      emptySet(), "layout")

  private val linkAdapter: JsonAdapter<ArticleListWidgetConfiguration.Link> =
      moshi.adapter<ArticleListWidgetConfiguration.Link>(ArticleListWidgetConfiguration.Link::class.java,
      emptySet(), "link")

  private val tooltipAdapter:
      JsonAdapter<ArticleListWidgetConfiguration.Tooltip> =
      moshi.adapter<ArticleListWidgetConfiguration.Tooltip>(ArticleListWidgetConfiguration.Tooltip::class.java,
      emptySet(), "tooltip")

  /**
   * Capacity 52 is exactly the length of "GeneratedJsonAdapter(ArticleListWidgetConfiguration)":
   * 21 + 30 + 1 characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ArticleListWidgetConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): ArticleListWidgetConfiguration {
    var title: String? = null
    var layout: ArticleListWidgetLayoutType? = null
    var link: ArticleListWidgetConfiguration.Link? = null
    var tooltip: ArticleListWidgetConfiguration.Tooltip? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their value. A repeated key overwrites the
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
            title = titleAdapter.fromJson(reader)
            // An explicit JSON null for title fails here, while an absent title fails only after
            // the loop, through missingProperty.
            if (title == null) {
              throw Util.unexpectedNull("title", "title", reader)
            }
          }
        1 -> {
            layout = layoutAdapter.fromJson(reader)
            if (layout == null) {
              throw Util.unexpectedNull("layout", "layout", reader)
            }
          }
        // There is no null check, so a JSON null and an absent key both leave link null.
        2 -> link = linkAdapter.fromJson(reader)
        3 -> tooltip = tooltipAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleListWidgetConfiguration(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
        link = link,
        tooltip = tooltip
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleListWidgetConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("layout")
    layoutAdapter.toJson(writer, value_.layout)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.name("tooltip")
    tooltipAdapter.toJson(writer, value_.tooltip)
    writer.endObject()
  }
}
