/*
 * Converts the login banner widget response to and from JSON. Here id and position must be present
 * and non-null, while type and configuration may be absent or null. fromJson tracks each value in
 * a nullable local, rejects a JSON null as soon as a required key is read, and checks for absent
 * keys only after the object ends. The nested configuration object is delegated to whatever
 * adapter the given Moshi returns for Configuration.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JsonAdapter for [GetWidgetLoginBannerApiResponse] that handles (de)serialization to
 * and from JSON.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "DEPRECATION_ERROR",
)
public class GetWidgetLoginBannerApiResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetLoginBannerApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
      "configuration")

  /**
   * This adapter is declared non-null, but fromJson still applies an elvis check, because a JSON
   * null comes back as null and has to be turned into an error.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Int::class.java is the primitive int type. A null position is caught by the unexpectedNull
   * check in fromJson, not by this adapter's type.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.java, emptySet(), "position")

  /**
   * This is a separate nullable adapter for the same String type, used only for the optional type
   * key.
   */
  private val typeAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "type")

  private val configurationAdapter: JsonAdapter<GetWidgetLoginBannerApiResponse.Configuration?> =
    moshi.adapter(
        GetWidgetLoginBannerApiResponse.Configuration::class.java,
        emptySet(), "configuration")

  override fun fromJson(reader: JsonReader): GetWidgetLoginBannerApiResponse {
    var id: String? = null
    var position: Int? = null
    var type: String? = null
    var configuration: GetWidgetLoginBannerApiResponse.Configuration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails immediately with an error naming the property and the reader
        // path. For example, {"id": null} throws here rather than at the end.
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          position = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("position", "position", reader)
        }
        2 -> type = typeAdapter.fromJson(reader)
        3 -> configuration = configurationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are detected only after the whole object has been read. For example,
    // {"position": 1} parses every key and then throws missingProperty for id.
    return GetWidgetLoginBannerApiResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      position = position ?: throw Util.missingProperty("position", "position", reader),
      type = type,
      configuration = configuration,
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetLoginBannerApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("configuration")
    configurationAdapter.toJson(writer, value_.configuration)
    writer.endObject()
  }

  /**
   * 53 is 21 prefix characters, 31 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetWidgetLoginBannerApiResponse")
        .append(')')
    }
}
