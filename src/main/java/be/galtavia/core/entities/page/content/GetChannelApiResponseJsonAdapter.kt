/*
 * Converts between JSON objects and GetChannelApiResponse using Moshi. fromJson walks the object's
 * names once, matches each against options by position, and hands its value to the adapter for
 * that field's type. The locals it fills are checked for required fields only after the object
 * closes. toJson writes all seven names in a fixed order through the same adapters. The adapters
 * are looked up once, from the Moshi given to the constructor, and reused on every call.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class GetChannelApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetChannelApiResponse>() {
    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * reordering or inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "label", "logo",
            "share", "ancestors", "statistics")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by key and label, since both are non-null Strings with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val logoAdapter: JsonAdapter<GetLogoApiResponse?> = moshi.adapter<GetLogoApiResponse?>(GetLogoApiResponse::class.java, emptySet(), "logo")

    private val shareAdapter: JsonAdapter<GetShareSchedulingsApiResponse> = moshi.adapter<GetShareSchedulingsApiResponse>(GetShareSchedulingsApiResponse::class.java, emptySet(), "share")

    /**
     * Reads a JSON array whose elements are GetChannelApiResponse objects, so each ancestor must
     * itself carry every required field.
     */
    private val ancestorsAdapter: JsonAdapter<List<GetChannelApiResponse>?> = moshi.adapter<List<GetChannelApiResponse>?>(Types.newParameterizedType(List::class.java, GetChannelApiResponse::class.java), emptySet(), "ancestors")

    private val statisticsAdapter: JsonAdapter<GetStatisticsApiResponse> = moshi.adapter<GetStatisticsApiResponse>(GetStatisticsApiResponse::class.java, emptySet(), "statistics")

    override fun fromJson(reader: JsonReader): GetChannelApiResponse {
        // Locals start null so that, after the loop, null means the name never appeared or was
        // null. A repeated name simply overwrites the earlier value.
        var id: Long? = null
        var key: String? = null
        var label: String? = null
        var logo: GetLogoApiResponse? = null
        var share: GetShareSchedulingsApiResponse? = null
        var ancestors: List<GetChannelApiResponse>? = null
        var statistics: GetStatisticsApiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null field fails at once through unexpectedNull, while
                // logo and ancestors accept null.
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)

                2 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label",
                        "label", reader)

                3 -> logo = logoAdapter.fromJson(reader)

                4 -> share = shareAdapter.fromJson(reader) ?: throw unexpectedNull("share", "share", reader)

                5 -> ancestors = ancestorsAdapter.fromJson(reader)

                6 -> statistics =
                        statisticsAdapter.fromJson(reader)
                                ?: throw unexpectedNull("statistics", "statistics", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were absent. For example, an object with only id and key
        // fails on label through missingProperty, while an absent logo or ancestors simply becomes
        // null.
        return GetChannelApiResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                key = key ?: throw missingProperty("key", "key", reader),
                label = label ?: throw missingProperty("label", "label", reader),
                logo = logo,
                share = share ?: throw missingProperty("share", "share", reader),
                ancestors = ancestors,
                statistics = statistics ?: throw missingProperty("statistics", "statistics",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetChannelApiResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected here, and wrapping the adapter with nullSafe()
            // lets it write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; the writer's serializeNulls setting
        // decides whether such a pair appears in the output.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("share")
        shareAdapter.toJson(writer, value_.share)
        writer.name("ancestors")
        ancestorsAdapter.toJson(writer, value_.ancestors)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value_.statistics)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetChannelApiResponse)"
    }
}
