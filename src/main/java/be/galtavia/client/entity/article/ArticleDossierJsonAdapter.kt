/*
 * Converts ArticleDossier to and from JSON by walking the reader and writer directly, with one
 * shared adapter per value type. fromJson accepts keys in any order and records in a bit mask
 * which of the defaultable properties (label, slug) were present. It then calls the plain
 * constructor when both were present; otherwise it uses the Kotlin default-arguments constructor,
 * found by reflection and cached. toJson writes the four keys in a fixed order.
 */
package be.galtavia.client.entity.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleDossierJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDossier>() {
    /**
     * The index of each name here is the when-branch number in fromJson, so reordering the names
     * requires renumbering the branches.
     */
    private val options = JsonReader.Options.of("id", "label", "slug", "main")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isMain")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<ArticleDossier>? = null

    override fun fromJson(reader: JsonReader): ArticleDossier? {
        var result: ArticleDossier? = null
        var id: Long? = null
        var label: String? = null
        var slug: String? = null
        var isMain: Boolean? = null
        // All bits start set; bit 1 stands for label and bit 2 for slug, and a bit still set at
        // the end tells the default constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    slug = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    isMain = booleanAdapter.fromJson(reader)
                    // A JSON null for a non-nullable property fails here, separately from an
                    // absent key, which is only reported after the loop.
                    if (isMain == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("isMain", "main", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaultable keys were seen: -1 with bits 1 and 2 cleared is -7, so no defaults are
        // needed. With only label present the mask is -3 and the else branch runs, giving slug its
        // null default.
        result = if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            ArticleDossier(
                id as Long? ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                label, slug,
                isMain as Boolean? ?: throw com.squareup.moshi.internal.Util.missingProperty("isMain", "main", reader)
            )
        } else {
            // The synthetic constructor takes the four properties, the Int mask and a marker; it
            // is looked up once and then reused, and the field is volatile so other threads see
            // the cached value.
            var ctor = constructorRef
            if (ctor == null) {
                val paramTypes = arrayOf(
                    Long::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                ctor = ArticleDossier::class.java.getDeclaredConstructor(*paramTypes)
                constructorRef = ctor
            }
            ctor.newInstance(
                id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                label,
                slug,
                isMain ?: throw com.squareup.moshi.internal.Util.missingProperty("isMain", "main", reader),
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ArticleDossier?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("main")
        booleanAdapter.toJson(writer, value.isMain)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDossier)"
}
