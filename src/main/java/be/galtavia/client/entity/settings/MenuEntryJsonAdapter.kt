/*
 * Converts MenuEntry to and from JSON, reading the seven keys listed in options and skipping any
 * other. Each key read clears one bit of mask0, from bit 0 for "id" to bit 6 for "logo", so the
 * mask shows which constructor defaults are still needed. Children are read through a list adapter
 * of MenuEntry taken from the same Moshi instance, so nested entries are parsed recursively. The
 * reflected defaults constructor is cached in constructorRef after its first lookup.
 */
package be.galtavia.client.entity.settings

import be.galtavia.client.entity.settings.MenuEntry.MenuEntryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class MenuEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuEntry>() {
  /**
   * The order of these names sets the indices that selectName returns, and those indices must
   * match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url",
      "label", "slug", "type",
      "children", "logo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is used only for url, and fromJson rejects a null result from it, unlike the
   * nullable fields read through stringAdapter.
   */
  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  private val typeAdapter: JsonAdapter<MenuEntryType> = moshi.adapter(MenuEntryType::class.java,
      emptySet(), "type")

  private val subMenuEntriesAdapter: JsonAdapter<List<MenuEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuEntry::class.java), emptySet(),
      "subMenuEntries")

  private val logoAdapter: JsonAdapter<Logo> = moshi.adapter(Logo::class.java, emptySet(), "logo")

  @Volatile
  private var constructorRef: Constructor<MenuEntry>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"MenuEntry"})"

  override fun fromJson(reader: JsonReader): MenuEntry {
    var mask0 = -1
    var id: String? = null
    var url: String? = null
    var label: String? = null
    var slug: String? = null
    var type: MenuEntryType? = null
    var subMenuEntries: List<MenuEntry>? = null
    var logo: Logo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // url and children may be left out but may not be sent as null, because their properties
          // are non-null.
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          slug = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          subMenuEntries = subMenuEntriesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subMenuEntries", "children", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          logo = logoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all seven bits gives 0xffffff80. Example: {"url":"/a","label":"A"} clears only bits
    // 1 and 2, leaving 0xfffffff9. The defaults constructor then sets id, slug, type and logo to
    // null and children to an empty list.
    if (mask0 == 0xffffff80.toInt()) {
      return MenuEntry(
          id = id,
          url = url as String,
          label = label,
          slug = slug,
          type = type,
          subMenuEntries = subMenuEntries as List<MenuEntry>,
          logo = logo
      )
    } else {
      // These parameter types must follow the constructor's declared order, followed by the Int
      // mask and the marker, or the lookup throws.
      val localConstructor: Constructor<MenuEntry> = this.constructorRef ?:
          MenuEntry::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, MenuEntryType::class.java, List::class.java, Logo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          id,
          url,
          label,
          slug,
          type,
          subMenuEntries,
          logo,
          mask0,
          null as DefaultConstructorMarker?
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null, in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("children")
    subMenuEntriesAdapter.toJson(writer, value_.subMenuEntries)
    writer.name("logo")
    logoAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }
}
