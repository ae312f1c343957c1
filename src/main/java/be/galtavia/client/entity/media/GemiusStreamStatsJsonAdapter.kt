/*
 * Maps GemiusStreamStats to and from a JSON object with five nullable string keys, all handled by
 * one shared String adapter. No property has a default, so fromJson always calls the constructor
 * directly and leaves any absent key as null. toJson writes all five names in options order.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GemiusStreamStatsJsonAdapter(moshi: Moshi) : JsonAdapter<GemiusStreamStats>() {
    /**
     * Each name's index here is its branch number in fromJson, so reordering one list requires
     * reordering the other.
     */
    private val options = JsonReader.Options.of(
            "sct",
            "se",
            "ct",
            "st",
            "tv")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sct")

    override fun toString(): String = "GeneratedJsonAdapter(GemiusStreamStats)"

    override fun fromJson(reader: JsonReader): GemiusStreamStats {
        var sct: String? = null
        var se: String? = null
        var ct: String? = null
        var st: String? = null
        var tv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped with their values; if a key repeats, the last value read
            // wins.
            when (reader.selectName(options)) {
                0 -> sct = stringAdapter.fromJson(reader)
                1 -> se = stringAdapter.fromJson(reader)
                2 -> ct = stringAdapter.fromJson(reader)
                3 -> st = stringAdapter.fromJson(reader)
                4 -> tv = stringAdapter.fromJson(reader)
                -1 -> {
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

    override fun toJson(writer: JsonWriter, value: GemiusStreamStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values go through the same adapter; whether they appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("sct")
        stringAdapter.toJson(writer, value.sct)
        writer.name("se")
        stringAdapter.toJson(writer, value.se)
        writer.name("ct")
        stringAdapter.toJson(writer, value.ct)
        writer.name("st")
        stringAdapter.toJson(writer, value.st)
        writer.name("tv")
        stringAdapter.toJson(writer, value.tv)
        writer.endObject()
    }
}
