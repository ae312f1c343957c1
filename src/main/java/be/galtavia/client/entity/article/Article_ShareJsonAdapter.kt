package be.galtavia.client.entity.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adaptateur JSON pour la classe imbriquée Article.Share.
 *
 * Explication simple :
 * - Quand on envoie ou reçoit des données JSON, Moshi transforme le JSON ↔ objets Kotlin.
 * - Ici la propriété JSON "canonical" correspond à canonicalUrl.
 */
class Article_ShareJsonAdapter(moshi: Moshi) : JsonAdapter<Article.Share>() {
    /**
     * Index 0 in this list is the only branch that stores a value.
     */
    private val options = JsonReader.Options.of("canonical")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "canonicalUrl")

    /**
     * A missing or null "canonical" key yields a Share with a null canonicalUrl. Unknown keys are
     * skipped, and for a repeated key the last value wins.
     */
    override fun fromJson(reader: JsonReader): Article.Share? {
        var canonical: String? = null

        // On attend une propriété "canonical" dans l'objet JSON
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> canonical = stringAdapter.fromJson(reader) // lire la String
                -1 -> { reader.skipName(); reader.skipValue() } // ignorer propriétés inconnues
                else -> {}
            }
        }
        reader.endObject()

        // On construit l'objet Kotlin avec la valeur lue (ou null si absente)
        return Article.Share(canonical)
    }

    /**
     * The name is always written. Whether a null value appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Article.Share?) {
        // Si l'objet Kotlin est null, erreur explicite (comportement standard de Moshi)
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("canonical")
        stringAdapter.toJson(writer, value.canonicalUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Article.Share)"
}
