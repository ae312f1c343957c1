/*
 * Converts the Link object of the live election result widget response to and from a JSON object
 * with three optional string keys. fromJson collects each key into a local and builds the Link
 * once the object closes. toJson writes all three keys in a fixed order through one shared string
 * adapter.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JsonAdapter for [GetWidgetLiveResultElectionApiResponse.Link] that handles (de)serialization to
 * and from JSON.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "DEPRECATION_ERROR",
)
public class GetWidgetLiveResultElectionApiResponse_LinkJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetLiveResultElectionApiResponse.Link>() {
  /**
   * The index order here fixes the branch numbers in fromJson: label is 0, type is 1 and value is
   * 2. Reordering this list without changing the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "value")

  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): GetWidgetLiveResultElectionApiResponse.Link {
    var label: String? = null
    var type: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one. A key that never
        // appears leaves its property null, since no field is required.
        0 -> label = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> value = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetLiveResultElectionApiResponse.Link(
      label = label,
      type = type,
      value = value,
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetLiveResultElectionApiResponse.Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity of 65 is the exact output length: 21 characters of prefix, 43 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetWidgetLiveResultElectionApiResponse.Link")
        .append(')')
    }
}
