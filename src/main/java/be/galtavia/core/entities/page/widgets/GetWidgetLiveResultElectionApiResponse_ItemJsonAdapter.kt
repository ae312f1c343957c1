/*
 * Decodes and encodes one live-results item. Each key in the options table is routed to an
 * adapter, and the values are gathered in local variables. The Item is built only after the
 * closing brace, at which point the two required vote counts are checked. All string fields share
 * one adapter and both counts share another, while link and the results list each get their own.
 * toJson writes all eight keys in the declared order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class GetWidgetLiveResultElectionApiResponse_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetLiveResultElectionApiResponse.Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "parliamentType", "voteCountActual", "voteCountTotal", "dateTime", "link", "results")
  /**
   * This one adapter serves id, title, parliamentType and dateTime, so changing its settings
   * affects all four fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * Both vote counts go through this primitive int adapter, and a JSON null for either is caught
   * explicitly below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "voteCountActual")
  private val linkAdapter: JsonAdapter<GetWidgetLiveResultElectionApiResponse.Link> = moshi.adapter(GetWidgetLiveResultElectionApiResponse.Link::class.java, emptySet(), "link")
  /**
   * The element type is built with Types.newParameterizedType so that each array entry is decoded
   * as a Result rather than an untyped map.
   */
  private val resultsAdapter: JsonAdapter<List<GetWidgetLiveResultElectionApiResponse.Result>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GetWidgetLiveResultElectionApiResponse.Result::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): GetWidgetLiveResultElectionApiResponse.Item {
    var id: String? = null
    var title: String? = null
    var parliamentType: String? = null
    var voteCountActual: Int? = null
    var voteCountTotal: Int? = null
    var dateTime: String? = null
    var link: GetWidgetLiveResultElectionApiResponse.Link? = null
    var results: List<GetWidgetLiveResultElectionApiResponse.Result>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> parliamentType = stringAdapter.fromJson(reader)
        // A count given as JSON null fails immediately with unexpectedNull, whereas the string
        // fields, link and results keep whatever their adapters return.
        3 -> voteCountActual = intAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("voteCountActual", "voteCountActual", reader)
        4 -> voteCountTotal = intAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("voteCountTotal", "voteCountTotal", reader)
        5 -> dateTime = stringAdapter.fromJson(reader)
        6 -> link = linkAdapter.fromJson(reader)
        7 -> results = resultsAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing counts are detected only here. For example, {"voteCountActual":120} without
    // voteCountTotal throws missingProperty for voteCountTotal, while the six optional fields
    // default to null.
    return GetWidgetLiveResultElectionApiResponse.Item(
      id = id,
      title = title,
      parliamentType = parliamentType,
      voteCountActual = voteCountActual ?: throw Util.missingProperty("voteCountActual", "voteCountActual", reader),
      voteCountTotal = voteCountTotal ?: throw Util.missingProperty("voteCountTotal", "voteCountTotal", reader),
      dateTime = dateTime,
      link = link,
      results = results
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetLiveResultElectionApiResponse.Item?) {
    // Writing a null Item throws; a nullable Item can only be written through a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("parliamentType")
    stringAdapter.toJson(writer, value.parliamentType)
    writer.name("voteCountActual")
    intAdapter.toJson(writer, value.voteCountActual)
    writer.name("voteCountTotal")
    intAdapter.toJson(writer, value.voteCountTotal)
    writer.name("dateTime")
    stringAdapter.toJson(writer, value.dateTime)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.name("results")
    resultsAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
    append("GeneratedJsonAdapter(")
    append("GetWidgetLiveResultElectionApiResponse.Item")
    append(')')
  }
}
