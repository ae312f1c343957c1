/*
 * Reads and writes the Configuration wrapper, whose only property is liveUpdates. The nested
 * object is handed to the LiveUpdates adapter obtained from Moshi, and unknown keys are skipped.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetLiveResultElectionApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetLiveResultElectionApiResponse.Configuration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("liveUpdates")
  private val liveUpdatesAdapter: JsonAdapter<GetWidgetLiveResultElectionApiResponse.LiveUpdates?> =
    moshi.adapter(GetWidgetLiveResultElectionApiResponse.LiveUpdates::class.java, emptySet(), "liveUpdates")

  override fun fromJson(reader: JsonReader): GetWidgetLiveResultElectionApiResponse.Configuration {
    var liveUpdates: GetWidgetLiveResultElectionApiResponse.LiveUpdates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent liveUpdates key leaves the value null, which the Configuration constructor
        // accepts.
        0 -> liveUpdates = liveUpdatesAdapter.fromJson(reader)
        -1 -> {
          // Any other key is skipped along with its value, so {"liveUpdates":{},"extra":1} decodes
          // the same as it would without "extra".
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetLiveResultElectionApiResponse.Configuration(liveUpdates = liveUpdates)
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetLiveResultElectionApiResponse.Configuration?) {
    // A null Configuration cannot be written directly; callers who need null output must use the
    // nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveUpdates")
    liveUpdatesAdapter.toJson(writer, value.liveUpdates)
    writer.endObject()
  }

  override fun toString(): String = buildString(74) {
    append("GeneratedJsonAdapter(")
    append("GetWidgetLiveResultElectionApiResponse.Configuration")
    append(')')
  }
}
