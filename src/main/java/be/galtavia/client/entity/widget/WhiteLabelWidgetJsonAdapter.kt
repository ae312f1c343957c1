/*
 * Moshi adapter that reads and writes WhiteLabelWidget objects, handing the nested configuration
 * and the partner list to adapters obtained from the same Moshi instance. fromJson keeps the last
 * value seen per key, rejects explicit nulls for required fields, and marks in an int mask whether
 * "content" arrived. The mask then selects the plain constructor or a cached reflective one that
 * fills in the default empty partner list. toJson writes all five keys and maps partners back to
 * "content".
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.partner.Partner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public class WhiteLabelWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<WhiteLabelWidget>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WhiteLabelWidget").append(')') }
  /**
   * selectName returns a key's index in this order, so 4 means the JSON key "content", which maps
   * to partners; unmatched keys return -1 and are skipped along with their value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
      "configuration", "content")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val configurationAdapter: JsonAdapter<WhiteLabelWidgetConfiguration> =
      moshi.adapter(WhiteLabelWidgetConfiguration::class.java, emptySet(), "configuration")

  /**
   * Built from a parameterized List<Partner> type, so each element is parsed by whatever adapter
   * Moshi resolves for Partner.
   */
  private val partnersAdapter: JsonAdapter<List<Partner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Partner::class.java), emptySet(), "partners")

  @Volatile
  private var constructorCache: Constructor<WhiteLabelWidget>? = null

  public override fun fromJson(reader: JsonReader): WhiteLabelWidget {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: WhiteLabelWidgetConfiguration? = null
    var partners: List<Partner>? = null
    // Only bit 4 (value 16), which belongs to partners, is ever cleared; the other properties are
    // either required or, like type, have no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null here throws unexpectedNull, whereas an absent id reaches
        // missingProperty after the loop.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        // Nullable and without a default, so a null value and an absent key both leave type null.
        2 -> type = typeAdapter.fromJson(reader)
        3 -> configuration = configurationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("configuration", "configuration", reader)
        4 -> {
          partners = partnersAdapter.fromJson(reader)
          if (partners == null) {
              // The error names both the Kotlin property and its JSON key, which differ here.
              throw Util.unexpectedNull("partners", "content", reader)
          }
          mask = mask and (16.inv())
        }
      }
    }
    reader.endObject()
    // -1 with bit 16 cleared is -17, meaning "content" was present and non-null.
    if (mask == -17) {
      return WhiteLabelWidget(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        type = type,
        configuration = configuration ?: throw Util.missingProperty("configuration",
            "configuration", reader),
        partners = partners as List<Partner>
      )
    } else {
      // "content" was absent: the synthetic constructor fills in the default partners from the mask
      val localConstructor: Constructor<WhiteLabelWidget> = this.constructorCache ?:
          WhiteLabelWidget::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, WhiteLabelWidgetConfiguration::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorCache = it }
      // Arguments follow the declared order, then the mask and a null marker; when "content" is
      // absent the mask stays -1, bit 16 remains set, and partners becomes emptyList().
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          position ?: throw Util.missingProperty("position", "position", reader),
          type,
          configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
          partners,
          mask,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WhiteLabelWidget?): Unit {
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
    writer.name("content")
    partnersAdapter.toJson(writer, value_.partners)
    writer.endObject()
  }
}
