/*
 * Converts JSON to and from the popular-articles Configuration with Moshi. fromJson collects title
 * and maxArticles, skipping any other key. Absence of title is checked only after the object ends.
 * toJson writes both keys back in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetPopularArticleListApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetWidgetPopularArticleListApiResponse.Configuration>() {

    val options: JsonReader.Options = JsonReader.Options.of("title", "maxArticles")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "title")

    /**
     * Int::class.javaObjectType is the boxed Integer type rather than the primitive int. This
     * matches the nullable maxArticles field, unlike the primitive type the parent adapter uses
     * for position.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
                emptySet(), "maxArticles")

    override fun fromJson(reader: JsonReader):
            GetWidgetPopularArticleListApiResponse.Configuration {
        var title: String? = null
        var maxArticles: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                // maxArticles is optional: an explicit null or a missing key leaves it null, with
                // no error.
                1 -> maxArticles = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only title can fail here. {"maxArticles":5} throws missingProperty for title, while
        // {"title":"x"} yields Configuration("x", null).
        return GetWidgetPopularArticleListApiResponse.Configuration(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        maxArticles = maxArticles
        )
    }

    override fun toJson(writer: JsonWriter,
            value: GetWidgetPopularArticleListApiResponse.Configuration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("maxArticles")
        intAdapter.toJson(writer, value.maxArticles)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetPopularArticleListApiResponse.Configuration").append(')')
    }
}
