/*
 * Reads and writes a Scheduling.Credit as a JSON object with the keys fullName, role and
 * character. fromJson records in a mask which of the two optional strings appeared. When both did,
 * it calls the constructor directly; otherwise it calls the Kotlin defaults constructor, looked up
 * once by reflection and cached, so absent strings take their declared defaults. role is required
 * and non-null when reading and when writing.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Scheduling_CreditJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Scheduling.Credit>() {
    /**
     * The order sets the selectName indexes 0 to 2 used in fromJson.
     */
    private val options: Options = Options.of("fullName", "role", "character")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "fullName",
        )
    /**
     * Non-null adapter type, so a JSON null role is rejected right after it is read.
     */
    private val roleAdapter: JsonAdapter<Scheduling.Role> =
        moshi.adapter<Scheduling.Role>(Scheduling.Role::class.java, emptySet(), "role")

    @Volatile
    private var constructor: Constructor<Scheduling.Credit>? = null

    override fun fromJson(reader: JsonReader): Scheduling.Credit {
        reader.beginObject()

        var fullName: String? = null
        var role: Scheduling.Role? = null
        var character: String? = null
        // Bit 0 is fullName and bit 2 is character. role, at bit 1, is never cleared, so
        // 0xfffffffa below means both strings were present. For example, a payload with only role
        // and fullName leaves 0xfffffffe, which takes the reflective path, where bit 2 selects
        // character's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null wins over the default.
                    mask0 = mask0 and -2
                }
                1 -> {
                    role = roleAdapter.fromJson(reader)
                    if (role == null) {
                        throw Util.unexpectedNull("role", "role", reader)
                    }
                }
                2 -> {
                    character = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return when (mask0) {
            0xfffffffa.toInt() -> {
                if (role == null) {
                    throw Util.missingProperty("role", "role", reader)
                }
                Scheduling.Credit(fullName, role, character)
            }

            else -> {
                // The parameters are Credit's three constructor types followed by the Int mask and
                // Kotlin's defaults-constructor marker. The result is kept in the @Volatile field
                // for later calls.
                val constructor =
              this.constructor
                  ?: Scheduling.Credit::class.java
                        .getDeclaredConstructor(
                            String::class.java as Class<*>,
                            Scheduling.Role::class.java as Class<*>,
                            String::class.java as Class<*>,
                            Int::class.javaPrimitiveType as Class<*>,
                            Util.DEFAULT_CONSTRUCTOR_MARKER as Class<*>,
                        ).also { this.constructor = it }

                // role is checked here, after the lookup; the trailing null fills the marker slot.
                constructor.newInstance(
                    fullName,
                    role ?: throw Util.missingProperty("role", "role", reader),
                    character,
                    mask0,
                    null,
                )
            }
        }
    }

    /**
     * Throws on a null value, so nullable use needs nullSafe(). All three keys are written, role
     * through the non-null adapter.
     */
    override fun toJson(writer: JsonWriter, value: Scheduling.Credit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)

        writer.name("role")
        roleAdapter.toJson(writer, value.role)

        writer.name("character")
        nullableStringAdapter.toJson(writer, value.character)

        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(39)
            .append("GeneratedJsonAdapter(")
            .append("Scheduling.Credit")
            .append(')')
            .toString()
}
