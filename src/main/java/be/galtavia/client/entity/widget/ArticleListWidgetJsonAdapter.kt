/*
 * Reads and writes ArticleListWidget with Moshi, using one adapter per field. fromJson fails on a
 * null or missing id, position or configuration. It tracks in a bit mask whether context and
 * content appeared, then calls the constructor directly when both did, or the cached
 * default-argument constructor otherwise. toJson writes the six names in the order of options,
 * with articles under "content".
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.article.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleListWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleListWidget>() {
  /**
   * Each name's index is its case in fromJson. The order also matches the constructor's
   * parameters, so bits 4 and 5 of the mask fall on context and content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
      "configuration", "context", "content")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  private val configurationAdapter: JsonAdapter<ArticleListWidgetConfiguration> =
      moshi.adapter<ArticleListWidgetConfiguration>(ArticleListWidgetConfiguration::class.java,
      emptySet(), "configuration")

  private val contextAdapter: JsonAdapter<ArticleListWidgetContext?> =
      moshi.adapter<ArticleListWidgetContext?>(ArticleListWidgetContext::class.java, emptySet(),
      "context")

  /**
   * The name given here is the property name, articles, while the JSON key read and written is
   * "content".
   */
  private val articlesAdapter: JsonAdapter<List<Article>> =
      moshi.adapter<List<Article>>(Types.newParameterizedType(List::class.java, Article::class.java),
      emptySet(), "articles")

  /**
   * Found by reflection on the first object missing context or content, then reused. It is
   * volatile so that other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleListWidget>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ArticleListWidget").append(')') }

  override fun fromJson(reader: JsonReader): ArticleListWidget {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: ArticleListWidgetConfiguration? = null
    var context: ArticleListWidgetContext? = null
    var articles: List<Article>? = null
    // Starts at -1 with every bit set. Bit i stands for constructor parameter i, and a set bit
    // tells the default-argument constructor to use that parameter's default. Only bits 4 and 5
    // are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = idAdapter.fromJson(reader)
            // A JSON null for a required field fails at once with the field's name. An absent
            // field fails later through missingProperty.
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
            }
          }
        1 -> {
            position = positionAdapter.fromJson(reader)
            if (position == null) {
              throw Util.unexpectedNull("position", "position", reader)
            }
          }
        2 -> type = typeAdapter.fromJson(reader)
        3 -> {
            configuration = configurationAdapter.fromJson(reader)
            if (configuration == null) {
              throw Util.unexpectedNull("configuration", "configuration", reader)
            }
          }
        4 -> {
            context = contextAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
        5 -> {
            articles = articlesAdapter.fromJson(reader)
            // An explicit null content is refused even though the property has a default. Only an
            // absent key falls back to the empty list.
            if (articles == null) {
              throw Util.unexpectedNull("articles", "content", reader)
            }
            mask0 = mask0 and 0xffffffdf.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, meaning both context and content were read. The
    // check above then guarantees articles is non-null, so the cast holds.
    if (mask0 == 0xffffffcf.toInt()) {
      return ArticleListWidget(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          position = position ?: throw Util.missingProperty("position", "position", reader),
          type = type,
          configuration = configuration ?: throw Util.missingProperty("configuration", "configuration",
              reader),
          context = context,
          articles = articles as List<Article>
      )
    }
    // Example: {"id":"a","position":1,"configuration":{…}} leaves the mask at -1, so the
    // constructor sets context to null and articles to an empty list. Reading only context gives
    // 0xffffffef, so only articles is defaulted.
    val localConstructor: Constructor<ArticleListWidget> = this.constructorRef ?:
        ArticleListWidget::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, String::class.java, ArticleListWidgetConfiguration::class.java,
            ArticleListWidgetContext::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required fields are still checked here, so a missing id fails on both paths. The final null
    // fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        position ?: throw Util.missingProperty("position", "position", reader),
        type,
        configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
        context,
        articles,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleListWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value_.configuration)
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("content")
    articlesAdapter.toJson(writer, value_.articles)
    writer.endObject()
  }
}
