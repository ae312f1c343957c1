/*
 * Maps the newsletter Configuration object to and from JSON. All four fields are required,
 * non-null strings, so one String adapter serves every field. Keys may arrive in any order, and
 * unknown keys are skipped. Presence is checked only after endObject, so each read ends either in
 * a complete object or in a thrown exception.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetWidgetNewslettersApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetNewslettersApiResponse.Configuration>() {
    public override fun fromJson(reader: JsonReader):
            GetWidgetNewslettersApiResponse.Configuration {
        var title: String? = null
        var text: String? = null
        var url: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch turns a JSON null into unexpectedNull at once, before the object is
                // finished, so the error points at that key's path.
                0 -> title = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("title", "title", reader)

                1 -> text = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("text", "text", reader)

                2 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                        reader)

                3 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","url":"u","id":"n1"} gets through the loop but fails here with
        // missingProperty for text, the first absent field in argument order.
        return GetWidgetNewslettersApiResponse.Configuration(
            title = title ?: throw missingProperty("title", "title", reader),
            text = text ?: throw missingProperty("text", "text", reader),
            url = url ?: throw missingProperty("url", "url", reader),
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: GetWidgetNewslettersApiResponse.Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The same shared adapter writes all four values, in this fixed order.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetNewslettersApiResponse.Configuration").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "url", "id")

    /**
     * The field name passed here is title, yet the same adapter also reads and writes text, url
     * and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")
}
