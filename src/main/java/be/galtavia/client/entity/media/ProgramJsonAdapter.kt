/*
 * Converts Program objects to and from JSON with Moshi, reading the "id" and "categories" keys and
 * skipping any other key. fromJson collects the values into locals and keeps a bitmask of which
 * defaulted parameters were present. When all of them were seen, it calls the plain constructor;
 * otherwise it calls the Kotlin default-arguments constructor. toJson always writes both keys in a
 * fixed order. Category elements go through the adapter that Moshi returns for the list type.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProgramJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Program>() {
    /**
     * Indexes match the when branches in fromJson: 0 is "id" and 1 is "categories", while any key
     * not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "categories")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val categoriesAdapter: JsonAdapter<List<Program.Category>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Program.Category::class.java),
            emptySet(), "categories")

    /**
     * Looked up by reflection the first time it is needed and reused after that; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<Program>? = null

    override fun fromJson(reader: JsonReader): Program {
        reader.beginObject()
        // All bits start set, and clearing bit 1 (value 2) records that categories was read; a bit
        // still set means that parameter takes its declared default.
        var mask = -1
        var idValue: Long? = null
        var categoriesValue: List<Program.Category>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    categoriesValue = categoriesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()
        // -1 with bit 1 cleared is -3, so this branch runs only when categories was present, which
        // is also why the !! below holds.
        if (mask == 0.inv() - 2) {
            val target = idValue ?: throw Util.missingProperty("id", "id", reader)
            return Program(target, categoriesValue!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache ?: Program::class.java.getDeclaredConstructor(Long::class.java,
                    MutableList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            val idArg = idValue ?: throw Util.missingProperty("id", "id", reader)
            // The mask passed as the int argument tells the constructor to use the default for
            // categories and ignore the null given for it; a missing id still throws before this
            // call.
            return localConstructor.newInstance(idArg, categoriesValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Program?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Program").append(')').toString()
    }
}
