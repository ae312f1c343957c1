/*
 * Reads and writes the JSON object for NewsfeedApiResponse.Data with Moshi. Its single "articles"
 * key maps to a list of ArticleApiResponse through a list adapter that the Moshi instance
 * supplies.
 */
package be.galtavia.core.entities

import app.network.model.ArticleApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewsfeedApiResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewsfeedApiResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articles")

  /**
   * The adapter is resolved once, when this adapter is built, for the parameterized type
   * List<ArticleApiResponse>, and is then reused for every read and write.
   */
  private val articlesAdapter: JsonAdapter<List<ArticleApiResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleApiResponse::class.java), emptySet(), "articles")

  override fun fromJson(reader: JsonReader): NewsfeedApiResponse.Data {
    reader.beginObject()
    // Stays null when the key is absent, so Data is built with articles = null in that case.
    var _articles_: List<ArticleApiResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _articles_ = articlesAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are consumed, name and value, so the loop can move on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewsfeedApiResponse.Data(
      articles = _articles_,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewsfeedApiResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    articlesAdapter.toJson(writer, value_.articles)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("NewsfeedApiResponse.Data").append(')')
  }
}
