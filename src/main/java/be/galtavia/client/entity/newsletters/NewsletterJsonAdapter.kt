/*
 * Reads and writes Newsletter as a JSON object with five string keys, all required and non-null,
 * using a single shared String adapter for every field. fromJson accepts the keys in any order and
 * skips unknown ones. It fails with unexpectedNull when a key is present but null, and with
 * missingProperty when a key is absent. toJson writes the five keys in declaration order.
 */
package be.galtavia.client.entity.newsletters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class NewsletterJsonAdapter(moshi: Moshi) : JsonAdapter<Newsletter>() {
  /**
   * The index of each name is what selectName returns, so the order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "description",
      "tagline", "previewUrl")

  /**
   * A single non-null String adapter reads and writes all five fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  override fun fromJson(reader: JsonReader): Newsletter {
    var key: String? = null
    var label: String? = null
    var description: String? = null
    var tagline: String? = null
    var previewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its later value. A repeated null still throws, even when an
      // earlier value was valid.
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader)
          // This check catches an explicit JSON null as soon as it is read, before the object
          // ends.
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        3 -> {
          tagline = stringAdapter.fromJson(reader)
          if (tagline == null) {
            throw Util.unexpectedNull("tagline", "tagline", reader)
          }
        }
        4 -> {
          previewUrl = stringAdapter.fromJson(reader)
          if (previewUrl == null) {
            throw Util.unexpectedNull("previewUrl", "previewUrl", reader)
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
    // The absent keys are checked in parameter order, so the first one found is the one the error
    // names. If both label and tagline are missing, the exception names label.
    return Newsletter(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        tagline = tagline ?: throw Util.missingProperty("tagline", "tagline", reader),
        previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "previewUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Newsletter?) {
    // A null value is rejected here; callers that need null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("tagline")
    stringAdapter.toJson(writer, value_.tagline)
    writer.name("previewUrl")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Newsletter").append(')') }
}
