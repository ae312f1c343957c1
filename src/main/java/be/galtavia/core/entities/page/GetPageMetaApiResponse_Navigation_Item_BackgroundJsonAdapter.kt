/*
 * Reads and writes the background object, whose single optional color key is turned into an Int.
 * The conversion is done by whichever adapter the Moshi instance has registered for Int with the
 * HexColor qualifier. The qualifier is passed in the annotation set given to moshi.adapter, so the
 * conversion lives outside this class. This class only routes the value and leaves color null when
 * it is absent.
 */
package be.galtavia.core.entities.page

import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [GetPageMetaApiResponse.Navigation.Item.Background]. */
class GetPageMetaApiResponse_Navigation_Item_BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse.Navigation.Item.Background>() {
    companion object {
        private val NAMES = arrayOf("color")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    /**
     * javaObjectType asks for a boxed Integer rather than a primitive int, so the adapter that is
     * looked up can return null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "color")

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Navigation.Item.Background {
        var color: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // There is no null check here: an explicit null and a missing key both leave color
                // null.
                0 -> color = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPageMetaApiResponse.Navigation.Item.Background(
            color = color
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Navigation.Item.Background?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        intAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    /**
     * 71 = 21 for the prefix + 49 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Navigation.Item.Background").append(')')
    }
}
