/*
 * Maps GetStatisticsApiResponse to and from a JSON object with one field, gemius, holding a nested
 * object. The nested part is delegated to an adapter for GemiusStreamStats obtained from the Moshi
 * instance, so this class only handles the outer braces, the gemius name and unknown names.
 */
package be.galtavia.core.entities.page.content

import be.galtavia.core.entities.page.content.GetStatisticsApiResponse.GemiusStreamStats
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetStatisticsApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStatisticsApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gemius")

  /**
   * Fetched once at construction from moshi; the lookup fails there, not during parsing, if no
   * adapter for GemiusStreamStats can be built.
   */
  private val gemiusStreamStatsAdapter: JsonAdapter<GemiusStreamStats?> =
      moshi.adapter(GemiusStreamStats::class.java, emptySet(), "gemius")

  override fun fromJson(reader: JsonReader): GetStatisticsApiResponse {
    var gemius: GemiusStreamStats? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If gemius is absent the field stays null.
        0 -> gemius = gemiusStreamStatsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetStatisticsApiResponse(
        gemius = gemius
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStatisticsApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gemius")
    gemiusStreamStatsAdapter.toJson(writer, value_.gemius)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetStatisticsApiResponse").append(')')
  }
}
