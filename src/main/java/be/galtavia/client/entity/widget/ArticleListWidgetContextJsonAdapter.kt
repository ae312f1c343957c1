/*
 * Reads and writes ArticleListWidgetContext with Moshi. Because dossier has a default, fromJson
 * records in a bit mask whether the key appeared and then picks a constructor. It uses the plain
 * one when the key appeared, or Kotlin's default-argument constructor, found by reflection, when
 * it did not.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.article.Dossier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleListWidgetContextJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleListWidgetContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dossier")

  private val dossierAdapter: JsonAdapter<Dossier?> = moshi.adapter<Dossier?>(Dossier::class.java,
      emptySet(), "dossier")

  /**
   * Looked up on the first object that lacks "dossier" and reused afterwards. It is volatile so
   * that other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleListWidgetContext>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleListWidgetContext").append(')') }

  override fun fromJson(reader: JsonReader): ArticleListWidgetContext {
    var dossier: Dossier? = null
    // All bits start set, which means use the default. Bit 0 belongs to dossier and is cleared
    // once the key is read, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            dossier = dossierAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return ArticleListWidgetContext(
          dossier = dossier
      )
    }
    val localConstructor: Constructor<ArticleListWidgetContext> = this.constructorRef ?:
        ArticleListWidgetContext::class.java.getDeclaredConstructor(Dossier::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // With bit 0 still set, the constructor ignores the passed null and applies the default. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(dossier, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ArticleListWidgetContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dossier")
    dossierAdapter.toJson(writer, value_.dossier)
    writer.endObject()
  }
}
