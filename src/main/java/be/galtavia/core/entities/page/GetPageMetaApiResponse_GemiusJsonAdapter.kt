/*
 * Parses the gemius object, whose four keys id, key, subs and free are all required strings read
 * through one shared String adapter. Each key is checked twice. An explicit JSON null throws as
 * soon as it is read, and a key still unset after endObject throws when the Gemius is built.
 * toJson emits the four keys in the same order as NAMES.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [GetPageMetaApiResponse.Gemius]. */
class GetPageMetaApiResponse_GemiusJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse.Gemius>() {
    companion object {
        /**
         * The index positions here must stay in step with the when branches in fromJson: 0 is id,
         * 1 is key, 2 is subs and 3 is free. Reordering this array without changing the branches
         * would store values in the wrong fields.
         */
        private val NAMES = arrayOf("id","key","subs","free")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    /**
     * Shared by all four fields. The "id" label only names this lookup in Moshi's error if no
     * String adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Gemius {
        var id: String? = null
        var key: String? = null
        var subs: String? = null
        var free: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("key", "key", reader)
                }
                2 -> {
                    subs = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subs", "subs", reader)
                }
                3 -> {
                    free = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("free", "free", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run left to right, and the first missing property throws. So if both
        // key and free are absent, the exception reports key.
        return GetPageMetaApiResponse.Gemius(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            subs = subs ?: throw Util.missingProperty("subs", "subs", reader),
            free = free ?: throw Util.missingProperty("free", "free", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Gemius?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("subs")
        stringAdapter.toJson(writer, value.subs)
        writer.name("free")
        stringAdapter.toJson(writer, value.free)
        writer.endObject()
    }

    /**
     * 51 = 21 for the prefix + 29 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Gemius").append(')')
    }
}
