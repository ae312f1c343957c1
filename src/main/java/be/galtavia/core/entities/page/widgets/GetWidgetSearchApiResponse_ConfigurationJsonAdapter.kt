/*
 * Reads and writes the search widget's Configuration, translating between the snake_case JSON keys
 * and the Kotlin property names. All three properties are strings, so one String adapter serves
 * every field in both directions. fromJson collects the values in a loop and builds the object
 * only after endObject. All three keys are required and must be non-null.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetSearchApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetSearchApiResponse.Configuration>() {
  /**
   * The capacity 62 matches the output: 21 for the prefix, 40 for the nested class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("GetWidgetSearchApiResponse.Configuration")
      .append(')') }

  /**
   * The JSON key spellings are defined here, and the branch indices 0, 1 and 2 in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search_url", "search_parameter", "additional_parameters")

  private val searchUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchUrl")

  public override fun fromJson(reader: JsonReader): GetWidgetSearchApiResponse.Configuration {
    var searchUrl: String? = null
    var searchParam: String? = null
    var additionalParams: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key, so a null search_url is reported
        // with both searchUrl and search_url.
        0 -> searchUrl = searchUrlAdapter.fromJson(reader)
            ?: throw unexpectedNull("searchUrl", "search_url", reader)
        1 -> searchParam = searchUrlAdapter.fromJson(reader)
            ?: throw unexpectedNull("searchParam", "search_parameter", reader)
        2 -> additionalParams = searchUrlAdapter.fromJson(reader)
            ?: throw unexpectedNull("additionalParams", "additional_parameters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value, so extra keys of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetSearchApiResponse.Configuration(
        searchUrl = searchUrl ?: throw missingProperty("searchUrl", "search_url", reader),
        searchParam = searchParam ?: throw missingProperty("searchParam", "search_parameter",
            reader),
        additionalParams = additionalParams ?: throw
            missingProperty("additionalParams", "additional_parameters", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetWidgetSearchApiResponse.Configuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_url")
    searchUrlAdapter.toJson(writer, value_.searchUrl)
    writer.name("search_parameter")
    searchUrlAdapter.toJson(writer, value_.searchParam)
    writer.name("additional_parameters")
    searchUrlAdapter.toJson(writer, value_.additionalParams)
    writer.endObject()
  }
}
