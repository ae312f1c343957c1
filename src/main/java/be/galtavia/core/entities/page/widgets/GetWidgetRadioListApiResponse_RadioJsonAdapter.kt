/*
 * Converts one entry of the radio list between JSON and GetWidgetRadioListApiResponse.Radio.
 * fromJson reads channel and scheduling, skips other names, and builds the Radio after endObject.
 * channel is required, while scheduling may be absent or null. Decoding of each member goes to the
 * adapter that Moshi supplies for its type, so that type's own member rules apply inside it.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetChannelApiResponse
import be.galtavia.core.entities.page.content.GetSchedulingApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetRadioListApiResponse_RadioJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetRadioListApiResponse.Radio>() {
    private val options = JsonReader.Options.of("channel", "scheduling")

    private val channelAdapter = moshi.adapter<GetChannelApiResponse>(GetChannelApiResponse::class.java, emptySet(), "channel")

    private val schedulingAdapter = moshi.adapter<GetSchedulingApiResponse?>(GetSchedulingApiResponse::class.java, emptySet(), "scheduling")

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetWidgetRadioListApiResponse.Radio" + ")"

    override fun fromJson(reader: JsonReader): GetWidgetRadioListApiResponse.Radio {
        var channel: GetChannelApiResponse? = null
        var scheduling: GetSchedulingApiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null channel fails here through unexpectedNull, before the rest of the object
                // is read.
                0 -> channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)

                1 -> scheduling = schedulingAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only scheduling, such as {"scheduling":{}}, fails here with
        // missingProperty for channel. An object holding only channel yields scheduling = null.
        return GetWidgetRadioListApiResponse.Radio(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                scheduling = scheduling
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetRadioListApiResponse.Radio?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("scheduling")
        schedulingAdapter.toJson(writer, value.scheduling)
        writer.endObject()
    }
}
