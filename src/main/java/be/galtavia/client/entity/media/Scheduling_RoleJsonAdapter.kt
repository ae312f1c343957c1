/*
 * Reads and writes Scheduling.Role as a JSON object with a required string key and an optional
 * label. The parse loop records in a mask whether label appeared. If it did, the constructor is
 * called directly; otherwise the Kotlin defaults constructor, cached after its first reflective
 * lookup, supplies label's default. A missing key fails on both paths, and a null key fails as
 * soon as it is read.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Scheduling_RoleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Scheduling.Role>() {
    private val options: Options = Options.of("key", "label")
    /**
     * A non-null adapter, so a JSON null for key throws unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "key")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "label",
        )

    @Volatile
    private var constructor: Constructor<Scheduling.Role>? = null

    override fun fromJson(reader: JsonReader): Scheduling.Role {
        reader.beginObject()

        var key: String? = null
        var label: String? = null
        // Bit 1 is label. Bit 0 belongs to key, which has no default and is never cleared, so
        // 0xfffffffd means label was present. For example, {"key":"x"} alone leaves the mask at -1
        // and takes the reflective path.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Cleared for an explicit null as well, so that null replaces the default.
                    mask0 = mask0 and -3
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
            0xfffffffd.toInt() -> {
                Scheduling.Role(
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    label = label,
                )
            }

            else -> {
                // Two String parameters for key and label, then the Int mask and Kotlin's
                // defaults-constructor marker; the result is cached in the @Volatile field.
                val constructor =
              this.constructor
                  ?: Scheduling.Role::class.java
                        .getDeclaredConstructor(
                            String::class.java as Class<*>,
                            String::class.java as Class<*>,
                            Int::class.javaPrimitiveType as Class<*>,
                            Util.DEFAULT_CONSTRUCTOR_MARKER as Class<*>,
                        ).also { this.constructor = it }

                // The key check happens after the lookup, so a payload missing key still caches
                // the constructor before it fails.
                constructor.newInstance(
                    key ?: throw Util.missingProperty("key", "key", reader),
                    label,
                    mask0,
                    null,
                )
            }
        }
    }

    /**
     * Throws on a null value; key is written through the non-null adapter and label through the
     * nullable one.
     */
    override fun toJson(writer: JsonWriter, value: Scheduling.Role?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)

        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(Scheduling.Role)"; 37 is only the builder's starting
     * capacity.
     */
    override fun toString(): String =
        StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("Scheduling.Role")
            .append(')')
            .toString()
}
