/*
 * Converts RadioListWidget to and from JSON with the keys "id", "position", "type" and "content".
 * Unknown keys are skipped, and id and position are required. A present "content" sets the mask to
 * mark radios as supplied, which selects the primary constructor. When it is absent, the cached
 * default-argument constructor is called instead, so radios takes its declared default. toJson
 * always writes the list under "content".
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.media.WidgetRadio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RadioListWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<RadioListWidget>() {


    private val options = JsonReader.Options.of(
        "id",
        "position",
        "type",
        "content"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The adapter is built for List<WidgetRadio> through Types.newParameterizedType, so Moshi
     * knows the element type; its reported name is "radios", not the JSON key.
     */
    private val radiosAdapter: JsonAdapter<List<WidgetRadio>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WidgetRadio::class.java
        ), emptySet(), "radios")

    @Volatile
    private var constructorRef: Constructor<RadioListWidget>? = null


    override fun fromJson(reader: JsonReader): RadioListWidget {

        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var radios: List<WidgetRadio>? = null
        // radios is the only property here that is tracked by the mask, so the mask is assigned
        // directly rather than having bits cleared one at a time.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = idAdapter.fromJson(reader)
                if (id == null) {
                    throw Util.unexpectedNull("id", "id", reader)
                }
            }
            1 -> {
                position = positionAdapter.fromJson(reader)
                if (position == null) {
                    throw Util.unexpectedNull("position", "position", reader)
                }
            }
            2 -> {
                type = typeAdapter.fromJson(reader)
            }
            3 -> {
                radios = radiosAdapter.fromJson(reader)
                if (radios == null) {
                    // The error reports both the property name "radios" and the JSON key
                    // "content".
                    throw Util.unexpectedNull("radios", "content", reader)
                }
                // 0xfffffff7 is -1 with bit 3 cleared; bit 3 is radios, the fourth constructor
                // parameter.
                mask = 0xfffffff7.toInt()
            }
        }
        reader.endObject()

        // The mask reaches this value only after the null check on "content" has passed, which is
        // why the cast of radios below cannot see null.
        if (mask == 0xfffffff7.toInt()) {
            return RadioListWidget(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                type = type,
                radios = radios as List<WidgetRadio>)
        } else {
            // The mask is still -1 here, so the bit for radios is set and the constructor uses
            // emptyList(); id and position are still required and are checked as arguments.
            val constructorLocal = this.constructorRef
                ?: RadioListWidget::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            val newInstance = constructorLocal.newInstance(id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ), position ?: throw Util.missingProperty("position", "position", reader), type, radios, mask, null)
            return newInstance
        }
    }

    /**
     * Only non-null widgets can be written; the message refers to nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, widget: RadioListWidget?) {
        if (widget == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, widget.id)
        writer.name("position")
        positionAdapter.toJson(writer, widget.position)
        writer.name("type")
        typeAdapter.toJson(writer, widget.type)
        writer.name("content")
        radiosAdapter.toJson(writer, widget.radios)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is 21 for the prefix, plus 15 for the class name, plus 1 for ')'.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("RadioListWidget")
            .append(')')
            .toString()
    }

}
