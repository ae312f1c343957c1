/*
 * Handles the navigation object: a required current item plus a required list of items under
 * links. Both use the item type's adapter, once directly and once wrapped in a List adapter built
 * from a parameterized type. The same item parsing rules therefore apply to the current entry and
 * to every link. A null or absent value for either key throws, and other keys are skipped.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [GetPageMetaApiResponse.Navigation]. */
class GetPageMetaApiResponse_NavigationJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse.Navigation>() {
    companion object {
        private val NAMES = arrayOf("current","links")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    private val itemAdapter:
            JsonAdapter<GetPageMetaApiResponse.Navigation.Item> =
        moshi.adapter(GetPageMetaApiResponse.Navigation.Item::class.java, emptySet(), "current")

    /**
     * Types.newParameterizedType builds the runtime type List<Item>. Moshi uses it to pick its
     * collection adapter, which passes each element to the item adapter.
     */
    private val listOfItemAdapter:
            JsonAdapter<List<GetPageMetaApiResponse.Navigation.Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                GetPageMetaApiResponse.Navigation.Item::class.java), emptySet(), "links")

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Navigation {
        var current: GetPageMetaApiResponse.Navigation.Item? = null
        var links: List<GetPageMetaApiResponse.Navigation.Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    current = itemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("current", "current", reader)
                }
                1 -> {
                    // An empty links array yields an empty list and passes. Only a null value or
                    // an absent key fails.
                    links = listOfItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("links", "links", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Here null can only mean the key never occurred, because explicit nulls were already
        // rejected in the loop.
        return GetPageMetaApiResponse.Navigation(
            current = current ?: throw Util.missingProperty("current", "current", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Navigation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        itemAdapter.toJson(writer, value.current)
        writer.name("links")
        listOfItemAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    /**
     * 55 = 21 for the prefix + 33 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Navigation").append(')')
    }
}
