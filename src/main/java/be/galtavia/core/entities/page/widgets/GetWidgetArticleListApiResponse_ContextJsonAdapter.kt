/*
 * Reads and writes the Context part of the article-list response, a JSON object whose only known
 * key, dossier, is handed to the Dossier adapter obtained from Moshi. Any other key is skipped. An
 * absent or null dossier yields a Context with a null dossier rather than an error.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse.Context
import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse.Context.Dossier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetArticleListApiResponse_ContextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Context>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dossier")

  /**
   * Resolved once at construction and reused for every read and write of the nested dossier
   * object.
   */
  private val dossierAdapter: JsonAdapter<Dossier?> = moshi.adapter(Dossier::class.java,
      emptySet(), "dossier")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("GetWidgetArticleListApiResponse.Context").append(')') }

  override fun fromJson(reader: JsonReader): Context {
    var dossier: Dossier? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> dossier = this.dossierAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Context(
        dossier = dossier
    )
  }

  override fun toJson(writer: JsonWriter, value: Context?) {
    // A null Context is refused; wrap this adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dossier")
    this.dossierAdapter.toJson(writer, value.dossier)
    writer.endObject()
  }
}
