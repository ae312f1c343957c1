/*
 * Converts a dossier reference inside the article-list context between JSON and Dossier, where id
 * and type are required and label and slug are optional strings. fromJson collects each known key
 * into a nullable local and skips unknown keys. It checks the required ones only after endObject,
 * so keys may arrive in any order. toJson writes all four keys in the order id, type, label, slug.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse.Context.Dossier
import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse.Context.Dossier.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetArticleListApiResponse_Context_DossierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dossier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "label",
      "slug")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("GetWidgetArticleListApiResponse.Context.Dossier").append(')') }

  override fun fromJson(reader: JsonReader): Dossier {
    var id: Long? = null
    var type: Type? = null
    var label: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key that is present but reads as null is reported through unexpectedNull at once. A
        // key that never appears is different and is caught only after the loop.
        0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> label = this.stringAdapter.fromJson(reader)
        3 -> slug = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Dossier(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        label = label,
        slug = slug
    )
  }

  override fun toJson(writer: JsonWriter, value: Dossier?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("type")
    this.typeAdapter.toJson(writer, value.type)
    writer.name("label")
    this.stringAdapter.toJson(writer, value.label)
    writer.name("slug")
    this.stringAdapter.toJson(writer, value.slug)
    writer.endObject()
  }
}
