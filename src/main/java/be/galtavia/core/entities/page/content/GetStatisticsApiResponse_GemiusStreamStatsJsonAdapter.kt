/*
 * Maps GemiusStreamStats to and from a flat JSON object of five optional strings: sct, se, ct, st
 * and tv. fromJson fills one local per field as names arrive in any order, skipping unknown names,
 * and builds the value after endObject; toJson writes all five names in the fixed order sct, se,
 * ct, st, tv.
 */
package be.galtavia.core.entities.page.content

import be.galtavia.core.entities.page.content.GetStatisticsApiResponse.GemiusStreamStats
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetStatisticsApiResponse_GemiusStreamStatsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GemiusStreamStats>() {
  /**
   * The when branches in fromJson depend on this order: selectName returns 0 for sct through 4 for
   * tv, so reordering or inserting a name here means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sct", "se", "ct", "st", "tv")

  /**
   * One adapter serves all five fields since they share the String type and carry no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sct")

  override fun fromJson(reader: JsonReader): GemiusStreamStats {
    var sct: String? = null
    var se: String? = null
    var ct: String? = null
    var st: String? = null
    var tv: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sct = stringAdapter.fromJson(reader)
        1 -> se = stringAdapter.fromJson(reader)
        2 -> ct = stringAdapter.fromJson(reader)
        3 -> st = stringAdapter.fromJson(reader)
        4 -> tv = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GemiusStreamStats(
        sct = sct,
        se = se,
        ct = ct,
        st = st,
        tv = tv
    )
  }

  override fun toJson(writer: JsonWriter, value_: GemiusStreamStats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sct")
    stringAdapter.toJson(writer, value_.sct)
    writer.name("se")
    stringAdapter.toJson(writer, value_.se)
    writer.name("ct")
    stringAdapter.toJson(writer, value_.ct)
    writer.name("st")
    stringAdapter.toJson(writer, value_.st)
    writer.name("tv")
    stringAdapter.toJson(writer, value_.tv)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("GetStatisticsApiResponse.GemiusStreamStats")
      .append(')')
  }
}
