/*
 * Converts one entry of the results list between JSON and
 * GetWidgetResultElectionApiResponse.Result. The entry has a name, a color and two yearly numbers
 * whose JSON keys are "2019" and "2024". fromJson reads the known keys in any order and skips the
 * rest. toJson writes the numeric keys back under those same literal names, so the JSON shape
 * survives a round trip.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetResultElectionApiResponse_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWidgetResultElectionApiResponse.Result>() {
    /**
     * The keys must be the literal JSON names "2019" and "2024", not the Kotlin property names, or
     * those values would fall into the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "color", "2019", "2024")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Boxed Double allows null, and this single adapter reads both yearly values.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "result2019")

    /**
     * For example, {"name":"A","2019":12.5} yields result2019 = 12.5 while color and result2024
     * stay null.
     */
    override fun fromJson(reader: JsonReader): GetWidgetResultElectionApiResponse.Result {
        var name: String? = null
        var color: String? = null
        var result2019: Double? = null
        var result2024: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                // Index 2 corresponds to the "2019" entry in options, and the value is stored in
                // result2019.
                2 -> result2019 = nullableDoubleAdapter.fromJson(reader)
                3 -> result2024 = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetWidgetResultElectionApiResponse.Result(
                name = name,
                color = color,
                result2019 = result2019,
                result2024 = result2024
        )
    }

    /**
     * Null values are handed to the nullable adapters unchanged. Only a null Result itself is
     * refused.
     */
    override fun toJson(writer: JsonWriter,
            value_: GetWidgetResultElectionApiResponse.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        // The numeric names match the ones fromJson accepts, so output from this method can be
        // read back.
        writer.name("2019")
        nullableDoubleAdapter.toJson(writer, value_.result2019)
        writer.name("2024")
        nullableDoubleAdapter.toJson(writer, value_.result2024)
        writer.endObject()
    }

    /**
     * The capacity of 63 is 22 characters of wrapper text plus 41 for the class name.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("GetWidgetResultElectionApiResponse.Result").append(')')
    }
}
