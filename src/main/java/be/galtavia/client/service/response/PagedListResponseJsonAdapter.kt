/*
 * Generic Moshi adapter for PagedListResponse, built with the concrete element type in place of T.
 * It reads a meta object and a data list in any order and skips other members. Both must be
 * present and non-null before the response is built, though list elements themselves may be null.
 * toJson writes meta, then data.
 */
package be.galtavia.client.service.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PagedListResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PagedListResponse<T?>>() {
    init {
        // Moshi hands generated adapters for generic classes one Type per type parameter, so any
        // other count is rejected here.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("meta", "data")

    private val metaAdapter: JsonAdapter<PagedListResponse.Meta> =
        moshi.adapter(PagedListResponse.Meta::class.java, emptySet(), "meta")

    /**
     * The element type is wrapped in a List type, so types [String] asks Moshi for an adapter of
     * List<String>.
     */
    private val dataAdapter: JsonAdapter<List<T?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "data"
    )

    public override fun fromJson(reader: JsonReader): PagedListResponse<T?> {
        var meta: PagedListResponse.Meta? = null
        var data: List<T?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "meta",
                        "meta",
                        reader
                )

                // Error messages use "data_" as the property name alongside the JSON name "data".
                1 ->
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, meta first and then data.
        return PagedListResponse(
                meta ?: throw Util.missingProperty("meta", "meta", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: PagedListResponse<T?>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 39 is 21 for the prefix plus 17 for the class name plus 1.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PagedListResponse").append(')')
    }
}
