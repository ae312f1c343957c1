/*
 * Reads and writes the LiveUpdates part of the live election result widget response, which holds
 * an optional integer refresh interval and an optional list of Item objects. Each list element is
 * handled by whatever adapter the given Moshi supplies for Item. This adapter only walks the outer
 * object and delegates the rest. fromJson accepts the two keys in any order and builds the object
 * after the closing brace.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A JsonAdapter for [GetWidgetLiveResultElectionApiResponse.LiveUpdates] that handles
 * (de)serialization to and from JSON.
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
public class GetWidgetLiveResultElectionApiResponse_LiveUpdatesJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetLiveResultElectionApiResponse.LiveUpdates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshInterval", "items")

  /**
   * Uses the boxed Integer type so that a missing or null refreshInterval stays null instead of
   * needing a primitive default. A fractional number such as 1.5 makes the reader throw.
   */
  private val integerAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "refreshInterval")

  /**
   * The parameterized type is List of Item, and the declared element type allows null entries
   * inside the array.
   */
  private val itemsAdapter: JsonAdapter<List<GetWidgetLiveResultElectionApiResponse.Item?>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        GetWidgetLiveResultElectionApiResponse.Item::class.java,
      ),
      emptySet(),
      "items",
    )

  override fun fromJson(reader: JsonReader):
      GetWidgetLiveResultElectionApiResponse.LiveUpdates {
    var refreshInterval: Int? = null
    var items: List<GetWidgetLiveResultElectionApiResponse.Item?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refreshInterval = integerAdapter.fromJson(reader)
        // The whole array, including every nested Item object, is consumed here before the loop
        // looks for the next key.
        1 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetLiveResultElectionApiResponse.LiveUpdates(
      refreshInterval = refreshInterval,
      items = items,
    )
  }

  /**
   * Both keys are always passed to the writer. When a property is null, the nested adapter writes
   * a JSON null, and whether that pair appears in the output depends on the writer's
   * null-serialization setting.
   */
  override fun toJson(writer: JsonWriter,
      value_: GetWidgetLiveResultElectionApiResponse.LiveUpdates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("refreshInterval")
    integerAdapter.toJson(writer, value_.refreshInterval)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 72 is 21 characters for the prefix, 50 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("GetWidgetLiveResultElectionApiResponse.LiveUpdates")
        .append(')')
    }
}
