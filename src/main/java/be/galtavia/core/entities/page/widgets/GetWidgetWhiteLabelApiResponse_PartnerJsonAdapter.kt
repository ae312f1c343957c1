/*
 * Reads and writes Partner, where every field is optional: a missing key and a JSON null both
 * leave the field null, so even an empty object decodes to a Partner with all nulls. The loop
 * matches each key by its index in options, passes its value to that field's adapter and skips
 * unknown keys. logo and share are nested objects read by the adapters Moshi returns for their
 * types. toJson writes all five names in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetLogoApiResponse
import be.galtavia.core.entities.page.content.GetShareWidgetWhiteLabelApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetWhiteLabelApiResponse_PartnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetWhiteLabelApiResponse.Partner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "label", "logo",
      "share")

  /**
   * The boxed Integer type is requested so that a JSON null id is accepted and becomes null
   * instead of failing.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      kotlin.collections.emptySet(), "id")

  /**
   * Shared by key and label.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "key")

  private val logoAdapter: JsonAdapter<GetLogoApiResponse?> = moshi.adapter(GetLogoApiResponse::class.java,
      kotlin.collections.emptySet(), "logo")

  private val shareAdapter: JsonAdapter<GetShareWidgetWhiteLabelApiResponse?> =
      moshi.adapter(GetShareWidgetWhiteLabelApiResponse::class.java, kotlin.collections.emptySet(),
      "share")

  override fun fromJson(reader: JsonReader): GetWidgetWhiteLabelApiResponse.Partner {
    var id: Int? = null
    var key: String? = null
    var label: String? = null
    var logo: GetLogoApiResponse? = null
    var share: GetShareWidgetWhiteLabelApiResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Nothing is checked here or after endObject, so no key in a partner object is required.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> label = stringAdapter.fromJson(reader)
        3 -> logo = logoAdapter.fromJson(reader)
        4 -> share = shareAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetWidgetWhiteLabelApiResponse.Partner(
        id = id,
        key = key,
        label = label,
        logo = logo,
        share = share
    )
  }

  /**
   * Null fields are still named here; the writer's serializeNulls setting decides whether they
   * appear.
   */
  override fun toJson(writer: JsonWriter, value_: GetWidgetWhiteLabelApiResponse.Partner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("logo")
    logoAdapter.toJson(writer, value_.logo)
    writer.name("share")
    shareAdapter.toJson(writer, value_.share)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("GetWidgetWhiteLabelApiResponse.Partner").append(')')
      }
}
