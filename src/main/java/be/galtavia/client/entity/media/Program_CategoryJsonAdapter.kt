/*
 * Converts Program.Category objects to and from JSON, mapping the keys "id", "label" and "main"
 * onto the id, label and isMain properties and skipping unknown keys. fromJson stores what it
 * reads in locals, along with a bitmask of which defaulted parameters appeared. If both label and
 * main were present, it calls the plain constructor; otherwise it calls the default-arguments
 * constructor with the mask. toJson writes all three keys every time, and label may be written as
 * null.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Program_CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Program.Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "main")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Declared nullable, so a JSON null label is accepted, unlike id and main, which throw on
     * null.
     */
    private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val mainAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isMain")

    @Volatile
    private var constructorCache: Constructor<Program.Category>? = null

    override fun fromJson(reader: JsonReader): Program.Category {
        reader.beginObject()

        // Bit 1 (value 2) tracks label and bit 2 (value 4) tracks main; a bit still set when
        // reading ends means that argument takes its declared default.
        var mask = -1
        var itemIdValue: Long? = null
        var labelValue: String? = null
        // false only fills the slot; when main is absent, the mask makes the constructor ignore
        // this value.
        var isMainValue = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itemIdValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    labelValue = labelAdapter.fromJson(reader)
                    // Cleared even when the value read was null, so an explicit null label is kept
                    // instead of being replaced by the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    isMainValue = mainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMain", "main", reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()
        // -1 - 2 - 4 is -7, which has every bit set except those two. Example:
        // {"id":5,"label":"x"} leaves mask at -3, so the else branch runs and isMain gets its
        // default.
        if (mask == 0.inv() - 2 - 4) {
            val itemId = itemIdValue ?: throw Util.missingProperty("id", "id", reader)
            return Program.Category(itemId, labelValue, isMainValue)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache ?: Program.Category::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, Boolean::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            val itemId = itemIdValue ?: throw Util.missingProperty("id", "id", reader)
            return localConstructor.newInstance(itemId, labelValue, isMainValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Program.Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("main")
        mainAdapter.toJson(writer, value.isMain)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("Program.Category").append(')').toString()
    }
}
