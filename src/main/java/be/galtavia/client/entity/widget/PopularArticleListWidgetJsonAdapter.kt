/*
 * Reads and writes PopularArticleListWidget, whose JSON carries id, position, type, configuration
 * and the article list under content. fromJson reads each key with its own adapter, and the nested
 * configuration and the Article list go to adapters from the same Moshi instance. id, position and
 * configuration must be present, and type may be null. content may be absent, in which case the
 * widget is built through Kotlin's default-argument constructor so that articles gets its declared
 * empty list. A bitmask records whether content was seen and picks between the two ways of
 * construction.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.article.Article

import java.io.IOException
import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PopularArticleListWidgetJsonAdapter(moshi: Moshi) :
    JsonAdapter<PopularArticleListWidget>() {
    /**
     * The key content maps to the articles property, which is why the error for it names articles
     * as the property and content as the JSON key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position", "type", "configuration", "content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")


    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val configurationAdapter: JsonAdapter<PopularArticleListWidgetConfiguration> =
        moshi.adapter(PopularArticleListWidgetConfiguration::class.java, emptySet(), "configuration")

    /**
     * Types.newParameterizedType builds the List<Article> type, so Moshi supplies a list adapter
     * that reads each element with the Article adapter.
     */
    private val articlesAdapter: JsonAdapter<List<Article>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
            "articles")

    /**
     * Looked up on the first object without content, then reused. It is volatile so other threads
     * see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PopularArticleListWidget>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PopularArticleListWidget {
        // Only bit 4, for articles, is ever cleared, because articles is the one parameter with a
        // default. The other fields are tracked through null checks instead.
        var mask0 = -1
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: PopularArticleListWidgetConfiguration? = null
        var articles: List<Article>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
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


                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    configuration = configurationAdapter.fromJson(reader)
                    if (configuration == null) {
                        throw Util.unexpectedNull("configuration", "configuration", reader)
                    }
                }

                4 -> {
                    articles = articlesAdapter.fromJson(reader)
                    if (articles == null) {
                        throw Util.unexpectedNull("articles", "content", reader)
                    }
                    // -17 has every bit set except 16, so this clears bit 4 and turns -1 into -17.
                    mask0 = mask0 and -17
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is -17 only when content was read. Then articles is non-null, because a null value
        // would have thrown above, and so the cast holds.
        if (mask0 == -17) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (position == null) {
                throw Util.missingProperty("position", "position", reader)
            }
            if (configuration == null) {
                throw Util.missingProperty("configuration", "configuration", reader)
            }
            return PopularArticleListWidget(
                id,
                position,
                type,
                configuration,
                articles as List<Article>
            )
        } else {
            // In this branch content was missing, so articles is null and bit 4 is still set.
            // Kotlin's default-argument constructor takes the extra Int as that mask and puts
            // emptyList() in place of articles, while the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<PopularArticleListWidget> = this.constructorRef ?:
            PopularArticleListWidget::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java,
                PopularArticleListWidgetConfiguration::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // A missing id, position or configuration fails here, after the constructor lookup but
            // before the constructor is called, just as in the other branch.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (position == null) {
                throw Util.missingProperty("position", "position", reader)
            }
            if (configuration == null) {
                throw Util.missingProperty("configuration", "configuration", reader)
            }
            return localConstructor.newInstance(
                id,
                position,
                type,
                configuration,
                articles,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: PopularArticleListWidget?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("position")
        intAdapter.toJson(writer, `value`.position)

        writer.name("type")
        nullableStringAdapter.toJson(writer, `value`.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, `value`.configuration)
        writer.name("content")
        articlesAdapter.toJson(writer, `value`.articles)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PopularArticleListWidget").append(')') }
}
