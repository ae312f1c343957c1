/*
 * Converts PromoBannerWidgetConfiguration to and from a JSON object with Moshi, handing each value
 * to a child adapter that is looked up once in the constructor. fromJson reads keys in any order,
 * skips unknown ones and records in a bit mask which properties it saw. When every property except
 * the image was read, it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached, so absent properties take their
 * declared defaults. toJson writes all ten keys in a fixed order, using the same JSON names the
 * reader matches.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import image.Image2
import java.lang.reflect.Constructor

class PromoBannerWidgetConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoBannerWidgetConfiguration>() {

    /**
     * The position of each name here is the value selectName returns, so the when branches in
     * fromJson must follow this order; index 5, "bgcolor", feeds the backgroundColor property.
     */
    private val options = JsonReader.Options.of(
        "title",
        "text",
        "urlLabel",
        "url",
        "theme",
        "bgcolor",
        "background",
        "image",
        "imageDescription",
        "imageFormat"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val themeAdapter: JsonAdapter<PromoBannerWidgetConfiguration.Theme> =
        moshi.adapter(PromoBannerWidgetConfiguration.Theme::class.java, emptySet(), "theme")

    /**
     * The HexColor qualifier makes Moshi choose the adapter registered for that annotation instead
     * of the plain Int adapter.
     */
    private val backgroundColorAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "backgroundColor")

    private val backgroundAdapter: JsonAdapter<PromoBannerWidgetConfiguration.Background?> = moshi.adapter(
        PromoBannerWidgetConfiguration.Background::class.java,
        emptySet(),
        "background"
    )

    private val imageAdapter: JsonAdapter<Image2?> = moshi.adapter(Image2::class.java, emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<PromoBannerWidgetConfiguration>? = null

    override fun fromJson(reader: JsonReader): PromoBannerWidgetConfiguration {

        var title: String? = null
        var text: String? = null
        var urlLabel: String? = null
        var url: String? = null
        var theme: PromoBannerWidgetConfiguration.Theme? = null
        var backgroundColor: Int? = null
        var background: PromoBannerWidgetConfiguration.Background? = null
        var image: Image2? = null
        var imageDescription: String? = null
        var imageFormat: String? = null


        // Starts with every bit set; reading option n clears bit n, and any bit still set tells
        // the default-argument constructor to use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                title = stringAdapter.fromJson(reader)
                mask = mask and (1.inv())
            }
            1 -> {
                text = stringAdapter.fromJson(reader)
                mask = mask and (2.inv())
            }
            2 -> {
                urlLabel = stringAdapter.fromJson(reader)
                mask = mask and (4.inv())
            }
            3 -> {
                url = stringAdapter.fromJson(reader)
                mask = mask and (8.inv())
            }
            4 -> {
                theme = themeAdapter.fromJson(reader)
                // A missing "theme" key is allowed, but an explicit JSON null is rejected at once.
                if (theme == null) {
                    throw Util.unexpectedNull("theme", "theme", reader)
                }
                mask = mask and (0x10.inv())
            }
            5 -> {
                backgroundColor = backgroundColorAdapter.fromJson(reader)
                mask = mask and (0x20.inv())
            }
            6 -> {
                background = backgroundAdapter.fromJson(reader)
                mask = mask and (0x40.inv())
            }
            7 -> {
                // Reading the image clears no bit, so bit 7 (0x80) stays set on every path.
                image = imageAdapter.fromJson(reader)
            }
            8 -> {
                imageDescription = stringAdapter.fromJson(reader)
                mask = mask and (0x100.inv())
            }
            9 -> {
                imageFormat = stringAdapter.fromJson(reader)
                mask = mask and (0x200.inv())
            }
        }
        reader.endObject()

        // 0xFFFFFC80 has bits 0 to 6, 8 and 9 cleared and all others set, meaning every property
        // except the image was read. For example, a payload without "url" leaves the mask at
        // 0xFFFFFC88 and falls through to the reflective path.
        if (mask == 0xFFFFFC80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PromoBannerWidgetConfiguration(
                title,
                text,
                urlLabel,
                url,
                theme as PromoBannerWidgetConfiguration.Theme,
                backgroundColor,
                background,
                image ?: throw Util.missingProperty("image", "image", reader),
                imageDescription,
                imageFormat
            )
        }

        // Some properties were absent: the synthetic constructor fills in their defaults
        val constructor = this.constructorRef ?: PromoBannerWidgetConfiguration::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            PromoBannerWidgetConfiguration.Theme::class.java,
            Int::class.javaObjectType,
            PromoBannerWidgetConfiguration.Background::class.java,
            Image2::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The two extra arguments are the mask and null for the marker parameter; the image is
        // required here too, so missingProperty is thrown when it was never read.
        return constructor.newInstance(
            title,
            text,
            urlLabel,
            url,
            theme,
            backgroundColor,
            background,
            image ?: throw Util.missingProperty("image", "image", reader),
            imageDescription,
            imageFormat,
            mask,
            null)
    }

    /**
     * Only non-null values can be written; callers that need null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PromoBannerWidgetConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("urlLabel")
        stringAdapter.toJson(writer, value_.urlLabel)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("theme")
        themeAdapter.toJson(writer, value_.theme)
        writer.name("bgcolor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("imageDescription")
        stringAdapter.toJson(writer, value_.imageDescription)
        writer.name("imageFormat")
        stringAdapter.toJson(writer, value_.imageFormat)
        writer.endObject()
    }

    override
    fun toString(): String {
        // 52 is 21 characters for "GeneratedJsonAdapter(", plus 30 for the class name, plus 1 for
        // ')'.
        return StringBuilder(52)
            .append("GeneratedJsonAdapter(")
            .append("PromoBannerWidgetConfiguration")
            .append(')')
            .toString()
    }

}
