/*
 * Converts CityDetails to and from a JSON object with the keys "id", "label" and "zip". It fetches
 * one adapter for boxed Int and one for String from Moshi, and reuses the Int adapter for both id
 * and zip. fromJson walks the object once, filling the fields that appear and leaving the rest
 * null. toJson emits all three names in a fixed order.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CityDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityDetails>() {

    /**
     * Positions 0, 1 and 2 correspond to the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "label", "zip")

    /**
     * javaObjectType requests the boxed Integer type rather than primitive int, so a JSON null
     * reads as null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "label")

    override fun fromJson(reader: JsonReader): CityDetails? {
        reader.beginObject()
        var id: Int? = null
        var label: String? = null
        var zip: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                // zip goes through the same Int adapter as id, so a non-integer zip value makes
                // the whole parse throw.
                2 -> zip = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values are dropped so new server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CityDetails(
                id = id,
                label = label,
                zip = zip
        )
    }

    override fun toJson(writer: JsonWriter, value_: CityDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("zip")
        integerAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 equals "GeneratedJsonAdapter(" (21) plus "CityDetails" (11) plus ")"
        // (1).
        return (StringBuilder(33)
            .append("GeneratedJsonAdapter(")
            .append("CityDetails")
            .append(')')
            .toString())
    }
}
