/*
 * Converts between JSON and MenuApiResponse.Menu.ChildItem.Logo, which holds optional "dark" and
 * "light" variants. Each variant is decoded by the LogoImage adapter that Moshi supplies. Unknown
 * keys are skipped. Writing emits dark first, then light.
 */
package be.galtavia.core.entities

import be.galtavia.core.entities.MenuApiResponse.Menu.ChildItem.Logo
import be.galtavia.core.entities.MenuApiResponse.Menu.ChildItem.LogoImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuApiResponse_Menu_ChildItem_LogoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuApiResponse.Menu.ChildItem.Logo>() {
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("dark", "light")
    /**
     * One LogoImage adapter is shared by both keys; the "dark" argument only names the property in
     * error messages.
     */
    private val logoImageAdapter: JsonAdapter<LogoImage> = moshi.adapter(LogoImage::class.java, emptySet(), "dark")
    override fun fromJson(reader: JsonReader): Logo {
        reader.beginObject()
        var dark: LogoImage? = null
        var light: LogoImage? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each result is kept in a nullable variable and is never checked, so a missing
                // key or a JSON null simply leaves that variant null.
                0 -> dark = logoImageAdapter.fromJson(reader)
                1 -> light = logoImageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Logo(
            dark = dark,
            light = light
        )
    }

    override fun toJson(writer: JsonWriter, value: Logo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dark")
        // The same adapter writes both variants, in the fixed order dark then light.
        logoImageAdapter.toJson(writer, value?.dark)
        writer.name("light")
        logoImageAdapter.toJson(writer, value?.light)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 57 is 21 + 35 + 1, the exact length of the string.
        return buildString(57) { append("GeneratedJsonAdapter(").append("MenuApiResponse.Menu.ChildItem.Logo").append(')') }
    }
}
