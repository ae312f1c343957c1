/*
 * Reads and writes PopularArticleListWidgetConfiguration as a JSON object with a required title
 * and an optional maxArticles. fromJson fills both in one pass over the keys and skips any other
 * key. It then builds the object with both values, so a missing maxArticles reaches the
 * constructor as null. toJson writes title and then maxArticles.
 */
package be.galtavia.client.entity.widget

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PopularArticleListWidgetConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PopularArticleListWidgetConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "maxArticles")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType requests the adapter for the boxed java.lang.Integer, which matches the
     * nullable Int? type of maxArticles.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxArticles")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PopularArticleListWidgetConfiguration {
        var title: String? = null
        var maxArticles: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // A title present with a null value fails here, while no title key at all
                    // fails after the loop, so the two cases give distinct errors.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                // There is no null check here: maxArticles may be null or absent, and either way
                // it stays null.
                1 -> maxArticles = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        return PopularArticleListWidgetConfiguration(
            title,
            maxArticles
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: PopularArticleListWidgetConfiguration?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("maxArticles")
        nullableIntAdapter.toJson(writer, `value`.maxArticles)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PopularArticleListWidgetConfiguration").append(')') }
}
