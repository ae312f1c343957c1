/*
 * Reads and writes GetPageContentApiResponse, where widgets is the only property with a default.
 * fromJson keeps a bit mask of whether "widgets" appeared. If it did, the primary constructor is
 * called directly. Otherwise the Kotlin default-argument constructor is looked up by reflection,
 * cached in constructorRef and invoked, so the class's own empty-list default applies. A JSON null
 * and an absent key both give null for id and resource.
 */
package be.galtavia.core.entities.page

import java.lang.reflect.Constructor
import app.util2.NoInstance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.media2.MediaItem

class GetPageContentApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPageContentApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "resource", "widgets")

  /**
   * Asks for the boxed Long type, so the adapter accepts a JSON null for id.
   */
  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val resourceAdapter: JsonAdapter<NoInstance?> =
      moshi.adapter(NoInstance::class.java, emptySet(), "resource")

  private val widgetsAdapter: JsonAdapter<List<MediaItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaItem::class.java), emptySet(),
          "widgets")

  /**
   * Volatile makes a constructor cached by one thread visible to others. Two threads racing may
   * both look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetPageContentApiResponse>? = null

  override fun fromJson(reader: JsonReader): GetPageContentApiResponse {
    reader.beginObject()
    var _id_: Long? = null
    var _resource_: NoInstance? = null
    var _widgets_: List<MediaItem>? = null
    // Bit 2 stands for widgets, the third constructor parameter. Starting at -1 sets every bit,
    // meaning "apply the default", and only bit 2 is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _id_ = idAdapter.fromJson(reader)
        1 -> _resource_ = resourceAdapter.fromJson(reader)
        2 -> {
          _widgets_ = widgetsAdapter.fromJson(reader)
          // Marks widgets as read so its default value is not applied.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when widgets was present. A JSON null for widgets still clears the bit, so widgets
    // becomes null rather than the empty-list default.
    if (mask0 == (1 shl 2).inv()) {
      return GetPageContentApiResponse(
          id = _id_,
          resource = _resource_,
          widgets = _widgets_)
    }
    // Missing widgets: the synthetic constructor applies its default value.
    val localConstructor: Constructor<GetPageContentApiResponse> = this.constructorRef
        ?: GetPageContentApiResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            NoInstance::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 is still -1 here, so bit 2 tells the default constructor to replace the widgets
    // argument with its default. The trailing null fills the marker parameter.
    return localConstructor.newInstance(_id_, _resource_, _widgets_, mask0, null)
  }

  override fun toJson(writer: JsonWriter, response: GetPageContentApiResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, response.id)
    writer.name("resource")
    resourceAdapter.toJson(writer, response.resource)
    writer.name("widgets")
    widgetsAdapter.toJson(writer, response.widgets)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("GetPageContentApiResponse").append(')')
  }
}
