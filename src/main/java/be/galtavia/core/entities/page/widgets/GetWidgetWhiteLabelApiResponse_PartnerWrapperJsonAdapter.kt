/*
 * Reads and writes the PartnerWrapper object held by each element of the widget's content list.
 * Its one key, partner, must be present and non-null. Other keys are skipped, and the inner object
 * is handed to the Partner adapter.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetWhiteLabelApiResponse_PartnerWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetWhiteLabelApiResponse.PartnerWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partner")

  private val partnerAdapter: JsonAdapter<GetWidgetWhiteLabelApiResponse.Partner> = moshi.adapter(GetWidgetWhiteLabelApiResponse.Partner::class.java,
      kotlin.collections.emptySet(), "partner")

  override fun fromJson(reader: JsonReader): GetWidgetWhiteLabelApiResponse.PartnerWrapper {
    var partner: GetWidgetWhiteLabelApiResponse.Partner? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null partner fails here at once; for example, {"partner":null} is rejected, even
        // though the Partner inside may itself have every field null.
        0 -> partner = partnerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partner", "partner", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no partner key, such as {}, reaches this point with partner still null and
    // fails naming that field.
    return GetWidgetWhiteLabelApiResponse.PartnerWrapper(
        partner = partner ?: throw Util.missingProperty("partner", "partner", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWhiteLabelApiResponse.PartnerWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partner")
    // The partner is written through the same Partner adapter used for reading.
    partnerAdapter.toJson(writer, value_.partner)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GetWidgetWhiteLabelApiResponse.PartnerWrapper")
      .append(')') }
}
