/*
 * Reads and writes the configuration block of the election widget. fromJson walks the object once,
 * routing each known key through a typed sub-adapter and skipping unknown keys. It then builds
 * Configuration from whatever was found, and because no field is required, an empty object {}
 * yields a Configuration with all fields null. toJson writes the five names back in a fixed order
 * using the same sub-adapters.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetWidgetResultElectionApiResponse_ConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWidgetResultElectionApiResponse.Configuration>() {
    /**
     * Indexes 0 to 4 in this list correspond one-to-one with the when branches in fromJson, so
     * reordering the list without updating those branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parliamentType",
            "percentCounting", "lastUpdate", "link", "results")

    /**
     * This single adapter is shared by parliamentType and lastUpdate. The "parliamentType"
     * argument is only the property name passed to moshi.adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "parliamentType")

    /**
     * javaObjectType requests boxed Double, so a JSON null can be read into the nullable
     * percentCounting instead of being rejected as a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "percentCounting")

    private val nullableLinkAdapter: JsonAdapter<GetWidgetResultElectionApiResponse.Link?> =
            moshi.adapter(GetWidgetResultElectionApiResponse.Link::class.java, emptySet(), "link")

    /**
     * Types.newParameterizedType builds List<Result> at runtime, so each list element is read by
     * the Result adapter that Moshi resolves.
     */
    private val nullableListOfResultAdapter: JsonAdapter<List<GetWidgetResultElectionApiResponse.Result>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GetWidgetResultElectionApiResponse.Result::class.java), emptySet(), "results")

    /**
     * If a key repeats, the later value overwrites the earlier one, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): GetWidgetResultElectionApiResponse.Configuration
            {
        var parliamentType: String? = null
        var percentCounting: Double? = null
        var lastUpdate: String? = null
        var link: GetWidgetResultElectionApiResponse.Link? = null
        var results: List<GetWidgetResultElectionApiResponse.Result>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> parliamentType = nullableStringAdapter.fromJson(reader)
                1 -> percentCounting = nullableDoubleAdapter.fromJson(reader)
                // lastUpdate is kept as a raw string, and no date parsing happens here.
                2 -> lastUpdate = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableLinkAdapter.fromJson(reader)
                4 -> results = nullableListOfResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missingProperty checks are needed because every Configuration field is nullable.
        return GetWidgetResultElectionApiResponse.Configuration(
                parliamentType = parliamentType,
                percentCounting = percentCounting,
                lastUpdate = lastUpdate,
                link = link,
                results = results
        )
    }

    /**
     * The field order written here matches the options list, though readers do not depend on
     * order.
     */
    override fun toJson(writer: JsonWriter,
            value_: GetWidgetResultElectionApiResponse.Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parliamentType")
        nullableStringAdapter.toJson(writer, value_.parliamentType)
        writer.name("percentCounting")
        nullableDoubleAdapter.toJson(writer, value_.percentCounting)
        writer.name("lastUpdate")
        nullableStringAdapter.toJson(writer, value_.lastUpdate)
        writer.name("link")
        nullableLinkAdapter.toJson(writer, value_.link)
        writer.name("results")
        nullableListOfResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * The capacity of 70 is 22 characters of wrapper text plus the 48-character qualified class
     * name.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("GetWidgetResultElectionApiResponse.Configuration").append(')')
    }
}
