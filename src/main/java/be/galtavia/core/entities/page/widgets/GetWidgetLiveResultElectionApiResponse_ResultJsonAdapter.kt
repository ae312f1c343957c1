/*
 * Maps one Result entry of the live election result widget between JSON and the Result class; each
 * entry holds a name, a color string and a numeric result. fromJson fills locals as keys arrive in
 * any order and builds the object at the end, while toJson emits the three keys in a fixed order.
 * The two string keys share one adapter, and the number goes through a separate boxed Double
 * adapter.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JsonAdapter for [GetWidgetLiveResultElectionApiResponse.Result] that handles (de)serialization
 * to and from JSON.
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
public class GetWidgetLiveResultElectionApiResponse_ResultJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetLiveResultElectionApiResponse.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "color", "result")

  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The boxed Double lets a missing or null result stay null. An integer in the JSON, such as 42,
   * is read as 42.0.
   */
  private val doubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "result")

  override fun fromJson(reader: JsonReader): GetWidgetLiveResultElectionApiResponse.Result {
    var name: String? = null
    var color: String? = null
    var result: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside the options list get -1 and are skipped along with their whole value, so
      // extra fields in the JSON do not stop parsing.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> color = stringAdapter.fromJson(reader)
        2 -> result = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetLiveResultElectionApiResponse.Result(
      name = name,
      color = color,
      result = result,
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: GetWidgetLiveResultElectionApiResponse.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("result")
    doubleAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * 67 is 21 prefix characters, 45 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GetWidgetLiveResultElectionApiResponse.Result")
        .append(')')
    }
}
