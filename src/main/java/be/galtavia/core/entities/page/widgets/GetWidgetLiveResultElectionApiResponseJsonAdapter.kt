/*
 * Converts the widget's top-level JSON object to and from GetWidgetLiveResultElectionApiResponse.
 * The constructor builds one options table and one adapter per property from the given Moshi
 * instance. fromJson walks the object's keys, hands each known key to its adapter, and builds the
 * response only after the whole object has been read. toJson writes the four properties back in a
 * fixed order and passes the nested configuration to the Configuration adapter that Moshi
 * provides.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetWidgetLiveResultElectionApiResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetLiveResultElectionApiResponse>() {
  /**
   * The index of each name here is the branch number that selectName returns below, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "configuration")
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")
  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
  private val configurationAdapter: JsonAdapter<GetWidgetLiveResultElectionApiResponse.Configuration?> =
    moshi.adapter(GetWidgetLiveResultElectionApiResponse.Configuration::class.java, emptySet(), "configuration")

  override fun fromJson(reader: JsonReader): GetWidgetLiveResultElectionApiResponse {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: GetWidgetLiveResultElectionApiResponse.Configuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or position is rejected at once, while type and configuration are
        // stored without any null check.
        0 -> id = idAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> position = positionAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("position", "position", reader)
        2 -> type = typeAdapter.fromJson(reader)
        3 -> configuration = configurationAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are consumed together with their values so the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent id or position throws only after endObject. For example, {"id":"w1"} fails with a
    // missing position, while an absent type or configuration simply stays null.
    return GetWidgetLiveResultElectionApiResponse(id = id
            ?: throw Util.missingProperty("id", "id", reader), position = position
            ?: throw Util.missingProperty("position", "position", reader), type = type, configuration = configuration)
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetLiveResultElectionApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value_.configuration)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(")
    append("GetWidgetLiveResultElectionApiResponse")
    append(')')
  }
}
