/*
 * Maps Scheduling.Dossier to a JSON object that holds a single integer id. It keeps no mask or
 * cached constructor, because its one property is required and is passed straight to the
 * constructor.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Scheduling_DossierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Scheduling.Dossier>() {
    private val options: Options = Options.of("id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Scheduling.Dossier {
        reader.beginObject()

        // A boxed Int? so that an absent key can be told apart from 0. An absent id raises
        // missingProperty after the object closes; a JSON null raises unexpectedNull at once.
        var id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Scheduling.Dossier(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    /**
     * Throws on a null value; writes only the id, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value: Scheduling.Dossier?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("Scheduling.Dossier")
            .append(')')
            .toString()
}
