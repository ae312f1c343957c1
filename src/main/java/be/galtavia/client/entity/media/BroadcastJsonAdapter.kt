/*
 * Converts a Broadcast to and from a JSON object with the keys type and status, each handled by
 * its own adapter obtained from Moshi. Both fields are required. A JSON null fails at once with
 * unexpectedNull, and a key still absent when the object ends fails with missingProperty. Unknown
 * keys are skipped.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Broadcast] with standard Moshi behavior.
 */
class BroadcastJsonAdapter(moshi: Moshi) : JsonAdapter<Broadcast>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status")

  private val typeAdapter: JsonAdapter<BroadcastType> = moshi.adapter(BroadcastType::class.java, emptySet(),
      "type")

  private val statusAdapter: JsonAdapter<BroadcastStatus> = moshi.adapter(BroadcastStatus::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): Broadcast {
    var type: BroadcastType? = null
    var status: BroadcastStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type@BroadcastType
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // status@BroadcastStatus
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested objects, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Broadcast(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * A null value is rejected here; callers that need null output must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Broadcast?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 31 is 21 prefix characters, plus 9 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(31)
      .append("GeneratedJsonAdapter(").append("Broadcast").append(')')
      .toString()
}
