/*
 * Maps the navigation widget's Configuration object to and from JSON. title, layout and folders
 * are required, while bgcolor, background and channel may be absent or null. Each field is read by
 * its own adapter into a local variable, and unknown keys are skipped. The Configuration is built
 * after endObject, so a missing required field is reported only once the whole object has been
 * consumed.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetChannelApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetWidgetNavigationApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetNavigationApiResponse.Configuration>() {
    public override fun fromJson(reader: JsonReader): GetWidgetNavigationApiResponse.Configuration {
        var title: String? = null
        // layout and folders reuse types nested in GetWidgetHotTopicsApiResponse, so their JSON
        // shape follows that class and not this one.
        var layout: GetWidgetHotTopicsApiResponse.Configuration.Layout? = null
        var folders: List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>? = null
        var bgcolor: String? = null
        var background: GetWidgetNavigationApiResponse.Configuration.Background? = null
        var channel: GetChannelApiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows options: 0 title, 1 layout, 2 folders, 3 bgcolor, 4 background, 5
            // channel, and -1 for anything else.
            when (reader.selectName(options)) {
                // For each of the three required fields, an explicit JSON null fails at once with
                // unexpectedNull, which names the field and the reader's current path.
                0 -> title = titleAdapter.fromJson(reader) ?:
                    throw unexpectedNull("title", "title", reader)

                1 -> layout = layoutAdapter.fromJson(reader) ?:
                    throw unexpectedNull("layout", "layout", reader)

                2 -> folders = foldersAdapter.fromJson(reader) ?:
                    throw unexpectedNull("folders", "folders", reader)

                // bgcolor, background and channel accept null and may be left out; a repeated key
                // keeps the last value seen.
                3 -> bgcolor = bgcolorAdapter.fromJson(reader)
                4 -> background = backgroundAdapter.fromJson(reader)
                5 -> channel = channelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so an object that lacks both title and
        // folders reports title.
        return GetWidgetNavigationApiResponse.Configuration(
            title = title ?: throw missingProperty("title", "title", reader),
            layout = layout ?: throw missingProperty("layout", "layout", reader),
            folders = folders ?: throw missingProperty("folders", "folders", reader),
            bgcolor = bgcolor,
            background = background,
            channel = channel
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: GetWidgetNavigationApiResponse.Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are written in this order, whatever order they were read in; null optional
        // values go through their nullable adapters.
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("layout")
        layoutAdapter.toJson(writer, value_.layout)
        writer.name("folders")
        foldersAdapter.toJson(writer, value_.folders)
        writer.name("bgcolor")
        bgcolorAdapter.toJson(writer, value_.bgcolor)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetNavigationApiResponse.Configuration")
                .append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("title", "layout", "folders",
        "bgcolor", "background", "channel")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    private val layoutAdapter: JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration.Layout> =
        moshi.adapter<GetWidgetHotTopicsApiResponse.Configuration.Layout>(GetWidgetHotTopicsApiResponse.Configuration.Layout::class.java,
        emptySet(), "layout")

    /**
     * Types.newParameterizedType builds List<HotTopic>, so Moshi returns a list adapter that reads
     * each array element with the HotTopic adapter.
     */
    private val foldersAdapter: JsonAdapter<List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>> =
        moshi.adapter<List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>>(Types.newParameterizedType(kotlin.collections.List::class.java,
        GetWidgetHotTopicsApiResponse.Configuration.HotTopic::class.java), emptySet(), "folders")

    private val bgcolorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "bgcolor")

    private val backgroundAdapter: JsonAdapter<GetWidgetNavigationApiResponse.Configuration.Background?> =
        moshi.adapter<GetWidgetNavigationApiResponse.Configuration.Background?>(GetWidgetNavigationApiResponse.Configuration.Background::class.java,
        emptySet(), "background")

    /**
     * channel is parsed with the adapter for GetChannelApiResponse, a type from the content
     * package, which is nested whole inside this configuration.
     */
    private val channelAdapter: JsonAdapter<GetChannelApiResponse?> = moshi.adapter<GetChannelApiResponse?>(GetChannelApiResponse::class.java,
        emptySet(), "channel")
}
