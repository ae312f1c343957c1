/*
 * Reads and writes NewsletterWidgetConfiguration as a JSON object with four string keys: title,
 * text, url and id. fromJson records in a bitmask which keys it met. When all four were present it
 * calls the plain constructor. Otherwise it calls a constructor found by reflection, which fills
 * the absent ones with their declared defaults. toJson writes the four keys back in a fixed order.
 */
package be.galtavia.client.entity.widget

import java.io.IOException
import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NewsletterWidgetConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewsletterWidgetConfiguration>() {
    /**
     * The index order here matches the when branches in fromJson: title is 0, text 1, url 2 and id
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "text", "url", "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Looked up on the first object that lacks a key, then reused. It is volatile so other threads
     * see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewsletterWidgetConfiguration>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NewsletterWidgetConfiguration {
        // Starts with every bit set, and each key found clears its own bit (1, 2, 4 or 8). A key
        // sent with a null value still clears its bit, so the null is passed on instead of the
        // default.
        var mask0 = -1
        var title: String? = null
        var text: String? = null
        var url: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low four bits cleared is -16, so this holds only when all four keys were
        // read. Example: only title and url give -6, which leaves bits 1 and 3 set, so text and id
        // take their defaults.
        if (mask0 == -16) {
            return NewsletterWidgetConfiguration(title, text, url, id)
        } else {
            // Kotlin's default-argument constructor takes the mask as its Int, where a set bit
            // means that parameter takes its default, and the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<NewsletterWidgetConfiguration> = this.constructorRef ?:
            NewsletterWidgetConfiguration::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                title,
                text,
                url,
                id,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: NewsletterWidgetConfiguration?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("text")
        stringAdapter.toJson(writer, `value`.text)
        writer.name("url")
        stringAdapter.toJson(writer, `value`.url)
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NewsletterWidgetConfiguration").append(')') }
}
