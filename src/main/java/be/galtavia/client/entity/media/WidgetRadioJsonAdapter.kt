/*
 * Reads and writes WidgetRadio as a JSON object with the keys "channel" and "scheduling", handing
 * each value to an adapter obtained from the given Moshi instance. fromJson accepts the keys in
 * any order, skips unknown ones, rejects a null or absent channel, and records in a bit mask
 * whether "scheduling" appeared. If it appeared, the primary constructor is called. Otherwise a
 * reflective defaults constructor is looked up once, cached, and given the mask so that scheduling
 * takes its constructor default.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetRadioJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetRadio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "scheduling")

  private val channelAdapter: JsonAdapter<Channel> = moshi.adapter<Channel>(Channel::class.java,
      emptySet(), "channel")

  private val schedulingAdapter: JsonAdapter<Scheduling?> =
      moshi.adapter<Scheduling?>(Scheduling::class.java, emptySet(), "scheduling")

  /**
   * Cached defaults constructor. Concurrent first calls may each do the lookup, which only repeats
   * the work; the volatile write makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<WidgetRadio>? = null

  override fun fromJson(reader: JsonReader): WidgetRadio {
    var channel: Channel? = null
    var scheduling: Scheduling? = null
    // Every bit starts set. Bit 1 (value 2) stands for the scheduling parameter, and a set bit
    // tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channel = channelAdapter.fromJson(reader)
          if (channel == null) {
            throw Util.unexpectedNull("channel", "channel", reader)
          }
        }
        1 -> {
          scheduling = schedulingAdapter.fromJson(reader)
          // Clearing bit 1 happens even when the JSON value is null, so an explicit null is kept
          // rather than replaced by the default: -1 and 0xfffffffd gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when the "scheduling" key was read.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters except the defaultable parameters were provided, call the primary constructor.
      return WidgetRadio(
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        scheduling = scheduling)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WidgetRadio> = this.constructorRef ?:
          WidgetRadio::class.java.getDeclaredConstructor(Channel::class.java, Scheduling::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The mask is passed as the int parameter, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        channel ?: throw Util.missingProperty("channel", "channel", reader),
        scheduling,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidgetRadio?) {
    // A null value is rejected here; callers that need null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    channelAdapter.toJson(writer, value_.channel)
    writer.name("scheduling")
    schedulingAdapter.toJson(writer, value_.scheduling)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WidgetRadio").append(')') }
}
