/*
 * Reads and writes NewsletterWidget as a JSON object with id, position, type and configuration.
 * fromJson walks the keys once and passes each value to its adapter; the nested configuration
 * object goes to the adapter Moshi supplies for NewsletterWidgetConfiguration. Keys that are not
 * listed are skipped. id, position and configuration are required and type is optional, and the
 * widget is built with the plain constructor, so no default values take part. toJson writes the
 * same four keys in the same order.
 */
package be.galtavia.client.entity.widget

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NewsletterWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<NewsletterWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position", "type", "configuration")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Int::class.java is the primitive int class, unlike the Int::class.javaObjectType used for
     * the nullable maxArticles elsewhere.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")


    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val configurationAdapter: JsonAdapter<NewsletterWidgetConfiguration> =
        moshi.adapter(NewsletterWidgetConfiguration::class.java, emptySet(), "configuration")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NewsletterWidget {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: NewsletterWidgetConfiguration? = null

        reader.beginObject()
        // Duplicate keys are not rejected: a later value simply overwrites the earlier one before
        // the checks after the loop run.
        while (reader.hasNext()) {
            // selectName matches the key against options by index. For a key not in the list it
            // returns -1 without consuming the name, hence skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A null read for a present key fails here at once. A key that never appears
                    // is caught after the loop by missingProperty instead, so the two cases give
                    // different errors.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }


                // type is the only field read without a null check, so both a null value and an
                // absent key leave it null.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> {
                    configuration = configurationAdapter.fromJson(reader)
                    if (configuration == null) {
                        throw Util.unexpectedNull("configuration", "configuration", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (position == null) {
            throw Util.missingProperty("position", "position", reader)
        }
        if (configuration == null) {
            throw Util.missingProperty("configuration", "configuration", reader)
        }
        return NewsletterWidget(
            id,
            position,
            type,
            configuration
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: NewsletterWidget?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("position")
        intAdapter.toJson(writer, `value`.position)

        writer.name("type")
        typeAdapter.toJson(writer, `value`.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, `value`.configuration)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NewsletterWidget").append(')') }
}
