/*
 * Converts a Role to and from a JSON object with two required string fields, key and label.
 * fromJson collects fields into locals and builds Role only after endObject, so an absent field
 * fails with missingProperty rather than yielding a partial Role; toJson always writes both fields
 * in fixed order.
 */
package be.galtavia.core.entities.page.content

import be.galtavia.core.entities.page.content.GetSchedulingApiResponse.Credit.Role
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetSchedulingApiResponse_Credit_RoleJsonAdapter(moshi: Moshi) : JsonAdapter<Role>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): Role {
    var key: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once; a repeated key just overwrites the
        // earlier value.
        0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Role(
        key = key ?: throw missingProperty("key", "key", reader),
        label = label ?: throw missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Role?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetSchedulingApiResponse.Credit.Role").append(')')
  }
}
