/*
 * Converts the promo banner's configuration between JSON objects and
 * GetWidgetPromoBannerApiResponse.Configuration values with Moshi. fromJson reads the object's
 * members once, matching each name against options and storing the decoded value in a local. Only
 * after endObject does it build the Configuration. toJson writes all nine members back in a fixed
 * order. One String adapter serves every required text member, and urlLabel and image are the only
 * members allowed to be absent or null. Bad input surfaces as exceptions thrown through Moshi's
 * Util helpers, never as default values.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import image.Image2

class GetWidgetPromoBannerApiResponse_ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetPromoBannerApiResponse.Configuration>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order. Inserting a name here means renumbering every branch after it.
     */
    private val options = JsonReader.Options.of("title", "text", "urlLabel", "url",
        "theme", "bgcolor", "image", "imageDescription", "imageFormat")

    /**
     * Shared by title, text, url, bgcolor, imageDescription and imageFormat. Any null it returns
     * is turned into an error by the caller's elvis throw.
     */
    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val urlLabelAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "urlLabel")

    private val themeAdapter = moshi.adapter<GetWidgetPromoBannerApiResponse.Configuration.Theme>(GetWidgetPromoBannerApiResponse.Configuration.Theme::class.java, emptySet(), "theme")

    private val imageAdapter = moshi.adapter<Image2?>(Image2::class.java, emptySet(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetWidgetPromoBannerApiResponse.Configuration" + ")"

    override fun fromJson(reader: JsonReader): GetWidgetPromoBannerApiResponse.Configuration {
        var title: String? = null
        var text: String? = null
        var urlLabel: String? = null
        var url: String? = null
        var theme: GetWidgetPromoBannerApiResponse.Configuration.Theme? = null
        var bgcolor: String? = null
        var image: Image2? = null
        var imageDescription: String? = null
        var imageFormat: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A member present with an explicit null is rejected at once through
                // Util.unexpectedNull. A repeated name simply overwrites the value read earlier.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)

                1 -> text = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)

                // No elvis throw, so a JSON null is kept as null here, as it is for image below.
                2 -> urlLabel = urlLabelAdapter.fromJson(reader)

                3 -> url = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)

                4 -> theme = themeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme",
                    reader)

                5 -> bgcolor = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgcolor",
                    "bgcolor", reader)

                6 -> image = imageAdapter.fromJson(reader)

                7 -> imageDescription = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageDescription",
                    "imageDescription", reader)

                8 -> imageFormat = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageFormat",
                    "imageFormat", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be consumed too, or the reader would be left on it instead
                    // of on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members are checked only here, after the whole object is read. For example,
        // input with title, text, url, theme, bgcolor and imageDescription but no imageFormat
        // fails with missingProperty for imageFormat. Leaving out urlLabel and image just yields
        // nulls.
        return GetWidgetPromoBannerApiResponse.Configuration(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            urlLabel = urlLabel,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
            bgcolor = bgcolor ?: throw Util.missingProperty("bgcolor", "bgcolor", reader),
            image = image,
            imageDescription = imageDescription ?: throw
            Util.missingProperty("imageDescription", "imageDescription", reader),
            imageFormat = imageFormat ?: throw Util.missingProperty("imageFormat", "imageFormat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetPromoBannerApiResponse.Configuration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is written in options order, optional ones included. Whether a null
        // urlLabel or image shows up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("text")
        titleAdapter.toJson(writer, value.text)
        writer.name("urlLabel")
        urlLabelAdapter.toJson(writer, value.urlLabel)
        writer.name("url")
        titleAdapter.toJson(writer, value.url)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("bgcolor")
        titleAdapter.toJson(writer, value.bgcolor)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("imageDescription")
        titleAdapter.toJson(writer, value.imageDescription)
        writer.name("imageFormat")
        titleAdapter.toJson(writer, value.imageFormat)
        writer.endObject()
    }
}
