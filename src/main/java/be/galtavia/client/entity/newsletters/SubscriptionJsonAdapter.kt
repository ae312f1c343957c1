/*
 * Reads and writes Subscription as a JSON object with the keys "id" and "newsletterKey", both
 * required, non-null strings. fromJson accepts the keys in any order and skips unknown ones. A key
 * that is present but null throws unexpectedNull at once; a key that is absent throws
 * missingProperty after the object ends. toJson writes both keys through the same String adapter.
 */
package be.galtavia.client.entity.newsletters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "newsletterKey")

  /**
   * A single non-null String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Subscription {
    var id: String? = null
    var newsletterKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A selectName result of 0 or 1 is an index into options; -1 means the name is not listed
      // there.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          newsletterKey = stringAdapter.fromJson(reader)
          if (newsletterKey == null) {
            throw Util.unexpectedNull("newsletterKey", "newsletterKey", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, the error names id, because id is checked first.
    return Subscription(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        newsletterKey = newsletterKey ?: throw Util.missingProperty("newsletterKey",
            "newsletterKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Subscription?) {
    // A null value is rejected here; callers that need null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list, id then newsletterKey.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("newsletterKey")
    stringAdapter.toJson(writer, value_.newsletterKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')') }
}
