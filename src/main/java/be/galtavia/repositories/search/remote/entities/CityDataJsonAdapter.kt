/*
 * Reads and writes CityData as a JSON object with the keys "id" and "data". fromJson matches each
 * name against options by index. It hands the value to the String or CityDetails adapter, both
 * fetched from Moshi at construction. Unknown keys are skipped, and missing keys leave their field
 * null. toJson always writes both names.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CityDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityData>() {

    /**
     * Option indexes must match the when branches in fromJson: 0 is "id" and 1 is "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    private val cityDetailsAdapter: JsonAdapter<CityDetails?> =
            moshi.adapter<CityDetails?>(CityDetails::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CityData? {
        reader.beginObject()
        var id: String? = null
        var data: CityDetails? = null
        while (reader.hasNext()) {
            // A name not in options returns -1; skipping the name and its value lets extra payload
            // fields pass without failing the parse.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> data = cityDetailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input keeps the last value read.
        return CityData(
                id = id,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: CityData?) {
        // Only non-null values are written here; nullable values need a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("data")
        cityDetailsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 30 fits "GeneratedJsonAdapter(" (21) plus "CityData" (8) plus ")" (1).
        return (StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("CityData")
            .append(')')
            .toString())
    }
}
