/*
 * Reads and writes NavigationWidgetConfiguration with Moshi, handing each field to a sub-adapter
 * built once in the constructor. fromJson walks the object key by key and records in a bit mask
 * which properties that have defaults it saw. It then calls the primary constructor, or, when a
 * default is still needed, the synthetic defaults constructor found by reflection and cached in
 * constructorCache. toJson writes all six keys in a fixed order using the same sub-adapters.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.topics.HotTopic
import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavigationWidgetConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationWidgetConfiguration>() {
    /**
     * The key order sets the indexes selectName returns: title is 0 through channel at 5, and any
     * other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "layout", "folders", "bgcolor",
            "background", "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val layoutAdapter: JsonAdapter<HotTopicsWidgetLayoutType> = moshi.adapter(HotTopicsWidgetLayoutType::class.java,
            emptySet(), "layout")

    private val hotTopicsAdapter: JsonAdapter<List<HotTopic>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, HotTopic::class.java), emptySet(), "hotTopics")

    /**
     * The boxed Int type lets this adapter yield null, and the HexColor qualifier picks whatever
     * adapter the Moshi instance has registered for it.
     */
    private val backgroundColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, setOf(
            HexColor()), "backgroundColor")

    private val backgroundAdapter: JsonAdapter<NavigationWidgetConfiguration.Background?> = moshi.adapter(
            NavigationWidgetConfiguration.Background::class.java, emptySet(), "background")

    private val channelAdapter: JsonAdapter<NavigationWidgetConfiguration.Channel?> = moshi.adapter(
            NavigationWidgetConfiguration.Channel::class.java, emptySet(), "channel")

    override fun fromJson(reader: JsonReader): NavigationWidgetConfiguration {
        reader.beginObject()
        var title: String? = null
        var layout: HotTopicsWidgetLayoutType? = null
        var hotTopics: List<HotTopic>? = null
        var backgroundColor: Int? = null
        var background: NavigationWidgetConfiguration.Background? = null
        var channel: NavigationWidgetConfiguration.Channel? = null
        // All bits start set. A bit is cleared when its defaulted property is read, and the
        // defaults constructor applies the default for each bit that is still set.
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, while an absent one fails
                // later with missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> layout = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout", reader)
                2 -> {
                    hotTopics = hotTopicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotTopics", "folders",
                            reader)
                    // hotTopics is constructor parameter index 2, so its bit is 1 shl 2 = 4.
                    _mask0 = _mask0 and 4.inv()
                }
                // backgroundColor and channel have no default, so a null or absent value just
                // leaves null and touches no mask bit.
                3 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                4 -> {
                    background = backgroundAdapter.fromJson(reader)
                    // background is parameter index 4, bit 16. A JSON null still counts as present
                    // and clears the bit.
                    _mask0 = _mask0 and 16.inv()
                }
                5 -> channel = channelAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default was present, so the primary constructor can be used directly.
        if (_mask0 == -21) {
            // Clearing bits 4 and 16 from -1 gives -21, so this branch runs only when both folders
            // and background were in the JSON, which also guarantees hotTopics is non-null.
            return NavigationWidgetConfiguration(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
                    hotTopics = hotTopics as List<HotTopic>,
                    backgroundColor = backgroundColor,
                    background = background,
                    channel = channel
            )
        } else {
            // The synthetic default constructor applies the defaults for the properties flagged in the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache ?: NavigationWidgetConfiguration::class.java.getDeclaredConstructor(String::class.java, HotTopicsWidgetLayoutType::class.java,
                    List::class.java, Int::class.javaObjectType, NavigationWidgetConfiguration.Background::class.java,
                    NavigationWidgetConfiguration.Channel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // For example, JSON without folders but with background leaves the mask at -17 with
            // bit 4 still set, so the constructor substitutes an empty list; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    layout ?: throw Util.missingProperty("layout", "layout", reader),
                    hotTopics,
                    backgroundColor,
                    background,
                    channel,
                    _mask0,
                    null
            )
        }
    }

    /**
     * Volatile so a constructor found on one thread is visible to the others; a race only repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<NavigationWidgetConfiguration>? = null

    /**
     * Null is rejected; callers that need nullable output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NavigationWidgetConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("layout")
        layoutAdapter.toJson(writer, value.layout)
        writer.name("folders")
        hotTopicsAdapter.toJson(writer, value.hotTopics)
        writer.name("bgcolor")
        backgroundColorAdapter.toJson(writer, value.backgroundColor)
        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.endObject()
    }

    /**
     * A capacity of 51 is the exact label length: 21 + 29 + 1.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NavigationWidgetConfiguration").append(')')
    }
}
