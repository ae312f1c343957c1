/*
 * Converts MenuApiResponse to and from a JSON object whose only known key is "data". The Menu
 * value is handed to an adapter that is taken from Moshi when this adapter is built. Reading skips
 * every other key and throws if "data" is null or missing. Writing emits only that one key.
 */
package be.galtavia.core.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class MenuApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuApiResponse>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    @JvmField
    val menuAdapter: JsonAdapter<MenuApiResponse.Menu> =
        moshi.adapter(be.galtavia.core.entities.MenuApiResponse.Menu::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): MenuApiResponse {
        reader.beginObject()
        var data: be.galtavia.core.entities.MenuApiResponse.Menu? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here, while an absent "data" key fails after the loop. Either
                // way no half-built response is returned.
                0 -> data = menuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuApiResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, model: MenuApiResponse?) {
        // A null model is rejected. To write null, wrap this adapter with nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        menuAdapter.toJson(writer, model.data)
        writer.endObject()
    }

    /**
     * 37 is 21 characters for "GeneratedJsonAdapter(", plus 15 for "MenuApiResponse", plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MenuApiResponse").append(')')
    }
}
