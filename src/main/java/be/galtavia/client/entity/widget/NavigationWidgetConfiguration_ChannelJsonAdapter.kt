/*
 * Reads and writes NavigationWidgetConfiguration.Channel, a wrapper whose single required key,
 * logo, is handled by the Logo adapter obtained from the Moshi instance.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.widget.commons.Logo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationWidgetConfiguration_ChannelJsonAdapter(moshi: Moshi) :
        JsonAdapter<NavigationWidgetConfiguration.Channel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logo")

    private val logoAdapter: JsonAdapter<Logo> = moshi.adapter(
            Logo::class.java, emptySet(), "logo")

    override fun fromJson(reader: JsonReader): NavigationWidgetConfiguration.Channel {
        reader.beginObject()
        var logo: Logo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A logo given as JSON null throws unexpectedNull straight away instead of being
                // stored.
                0 -> logo = logoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped with their values so parsing can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no logo key appeared, missingProperty throws, so every Channel built here holds a
        // Logo.
        return NavigationWidgetConfiguration.Channel(
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader)
        )
    }

    /**
     * Writing a null Channel throws, so nullSafe() is needed to emit null.
     */
    override fun toJson(writer: JsonWriter, value: NavigationWidgetConfiguration.Channel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.endObject()
    }

    /**
     * A capacity of 59 equals the label length: 21 + 37 + 1.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("NavigationWidgetConfiguration.Channel").append(')')
    }
}
