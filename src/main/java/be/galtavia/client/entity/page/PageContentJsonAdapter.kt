/*
 * Converts PageContent to and from a JSON object keyed id, resource and widgets. fromJson stores
 * each known value in a local and clears a bit in mask0 for each defaulted field it reads,
 * skipping unknown keys. The final mask picks either the plain constructor or Kotlin's defaults
 * constructor, which is looked up by reflection and cached.
 */
package be.galtavia.client.entity.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pages.ContentItem
import app.widgets.Widget

/**
 * Adaptateur JSON pour : [PageContent]
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", )
class PageContentJsonAdapter(moshi: Moshi) : JsonAdapter<PageContent>() {
  /**
   * Index order here must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "resource", "widgets")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val resourceAdapter: JsonAdapter<ContentItem?> =
      moshi.adapter(ContentItem::class.java, emptySet(), "resource")

  private val widgetsAdapter: JsonAdapter<List<Widget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
      "widgets")

  @Volatile
  private var cachedConstructor: Constructor<PageContent>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PageContent").append(')')
  }

  override fun fromJson(reader: JsonReader): PageContent {
    var id: Long? = null
    var resource: ContentItem? = null
    var widgets: List<Widget>? = null
    // Set bits mark parameters still owed their defaults: bit 1 is resource and bit 2 is widgets,
    // by constructor position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Nom inconnu : on le saute avec sa valeur.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader)
        1 -> {
          resource = resourceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          widgets = widgetsAdapter.fromJson(reader)
          // If the adapter yields null for widgets, parsing fails, while an absent key falls back
          // to the empty list.
          if (widgets == null) {
            throw Util.unexpectedNull("widgets",
                    "widgets", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both defaulted keys were present.
    if (mask0 == 0xfffffff9.toInt()) {
      return PageContent(
          id = id,
          resource = resource,
          widgets = widgets as List<Widget>
      )
    } else {
      // Kotlin's defaults constructor takes the three parameters, then the bit mask, then a marker
      // parameter that is passed as null.
      val localConstructor = cachedConstructor ?:
      PageContent::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          ContentItem::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { cachedConstructor = it }
      // Example: {"id":5} leaves mask0 at -1, so resource becomes null and widgets an empty list.
      return localConstructor.newInstance(
          id,
          resource,
          widgets,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("resource")
    resourceAdapter.toJson(writer, value_.resource)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, value_.widgets)
    writer.endObject()
  }
}
