/*
 * Converts between JSON objects and GetImageCollectionApiResponse.Image with Moshi. fromJson reads
 * the five names xs, s, m, l and xl through one nullable String adapter and skips any other name.
 * It builds the Image once the object ends. toJson writes the same five names back in the same
 * order, whatever their values.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetImageCollectionApiResponse_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetImageCollectionApiResponse.Image>() {
    /**
     * The branch numbers in fromJson follow this order, from xs as 0 to xl as 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("xs", "s", "m", "l", "xl")

    /**
     * Nullable, so a JSON null yields null rather than an error, and the same instance serves all
     * five fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "xs")

    override fun fromJson(reader: JsonReader): GetImageCollectionApiResponse.Image {
        // Each name is optional. For example, {"m":"a"} decodes to an Image with only m set and
        // the other four null, and a repeated name keeps its last value.
        var xs: String? = null
        var s: String? = null
        var m: String? = null
        var l: String? = null
        var xl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> xs = stringAdapter.fromJson(reader)

                1 -> s = stringAdapter.fromJson(reader)

                2 -> m = stringAdapter.fromJson(reader)

                3 -> l = stringAdapter.fromJson(reader)

                4 -> xl = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetImageCollectionApiResponse.Image(
                xs = xs,
                s = s,
                m = m,
                l = l,
                xl = xl
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetImageCollectionApiResponse.Image?) {
        // A null Image itself is rejected here, so nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("xs")
        // Null strings are still named here; the writer's serializeNulls setting decides whether
        // they appear in the output.
        stringAdapter.toJson(writer, value_.xs)
        writer.name("s")
        stringAdapter.toJson(writer, value_.s)
        writer.name("m")
        stringAdapter.toJson(writer, value_.m)
        writer.name("l")
        stringAdapter.toJson(writer, value_.l)
        writer.name("xl")
        stringAdapter.toJson(writer, value_.xl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetImageCollectionApiResponse.Image)"
    }
}
