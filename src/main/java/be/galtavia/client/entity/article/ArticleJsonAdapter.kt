/*
 * Converts Article to and from JSON. fromJson walks the object once, keeping each value in a
 * nullable local and clearing a mask bit for each of the five properties that have defaults in
 * Article (title, image, type, publishedFrom, majorUpdatedAt). After the loop it rejects missing
 * required keys and builds the article. When all five defaultable keys were present it uses the
 * primary constructor; otherwise it uses the cached default-arguments constructor, so absent keys
 * get Article's defaults. toJson writes all eleven keys back in a fixed order under their JSON
 * names.
 */
package be.galtavia.client.entity.article

import be.galtavia.client.entity.ImageCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

/**
 * Adaptateur JSON généré par Moshi pour la classe Article
 * 
 * Cette classe correspond à l'annotation @JsonClass(generateAdapter = true)
 * et sert à convertir les objets Article en JSON et vice versa.
 */
class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    // Définit les options de lecture JSON, soit les noms des attributs
    private val options = JsonReader.Options.of(
        "id", "title", "image", "type", "publishedFrom", "majorUpdatedAt",
        "redactedByTeamRedactionInfo", "dossierLabel", "readingTime", "firstParagraph", "showMore"
    )
    
    // Adaptateurs pour chaque type de donnée (similaire à un convertisseur spécifique)
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Shared by title, dossierLabel and firstParagraph; likewise the date adapter below serves
     * both timestamps.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val imageCollectionAdapter: JsonAdapter<ImageCollection?> = moshi.adapter(ImageCollection::class.java, emptySet(), "imageCollection")
    private val typeAdapter: JsonAdapter<Article.Type> = moshi.adapter(Article.Type::class.java, emptySet(), "type")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "publishedFrom")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "redactedByTeamRedactionInfo")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "readingTime")
    /**
     * Uses the boxed Boolean type, unlike the primitive adapter above, because showMore is
     * nullable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showMore")
    
    // Référence au constructeur Kotlin (pour accéder aux valeurs par défaut)
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<Article>? = null

    override fun fromJson(reader: JsonReader): Article? {
        var result: Article? = null

        /** liste des paramètres/propriétés de l'objet à parser */

        var id: Long? = null
        var title: String? = null
        var imageCollection: ImageCollection? = null
        var type: Article.Type? = null
        var publishedFrom: OffsetDateTime? = null
        var majorUpdatedAt: OffsetDateTime? = null
        var redactedByTeamRedactionInfo: Boolean? = null
        var dossierLabel: String? = null
        var readingTime: Int? = null
        var firstParagraph: String? = null
        var showMore: Boolean? = null
        // Starts with every bit set. Bits 1 to 5 follow parameter positions for title, image,
        // type, publishedFrom and majorUpdatedAt; id, the required fields and the nullable fields
        // without defaults never touch the mask.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    }
                } // id
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                } // title
                2 -> {
                    imageCollection = imageCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                } // image
                3 -> {
                    type = typeAdapter.fromJson(reader)
                    // A JSON null for type throws instead of falling back to STANDARD; the bit is
                    // cleared only after this check, which is what lets the direct-constructor
                    // branch use type!!.
                    if (type == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and -9
                } // type
                4 -> {
                    publishedFrom = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                } // publishedFrom
                5 -> {
                    majorUpdatedAt = offsetDateTimeAdapter.fromJson(reader)
                    // The bit is cleared on presence even when the value is JSON null, so an
                    // explicit null keeps majorUpdatedAt null instead of copying publishedFrom.
                    mask0 = mask0 and -33
                } // majorUpdatedAt
                6 -> {
                    redactedByTeamRedactionInfo = booleanAdapter.fromJson(reader)
                    if (redactedByTeamRedactionInfo == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("redactedByTeamRedactionInfo", "redactedByTeamRedactionInfo", reader)
                    }
                } // redactedByTeamRedactionInfo
                // dossierLabel, firstParagraph and showMore have no defaults, so they clear no
                // mask bit; an absent key just leaves null.
                7 -> {
                    dossierLabel = stringAdapter.fromJson(reader)
                } // dossierLabel
                8 -> {
                    readingTime = intAdapter.fromJson(reader)
                    if (readingTime == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("readingTime", "readingTime", reader)
                    }
                } // readingTime
                9 -> {
                    firstParagraph = stringAdapter.fromJson(reader)
                } // firstParagraph
                10 -> {
                    showMore = nullableBooleanAdapter.fromJson(reader)
                } // showMore
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the unknown name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1 to 5 (2+4+8+16+32 = 62) cleared, meaning every defaultable key
        // appeared. Example: JSON lacking only majorUpdatedAt leaves -31 and takes the else
        // branch.
        result =
            if (mask0 == -63) {
                /** Infos obligatoires manquantes */
                if (id == null) {
                    // Missing required keys are reported only after the whole object has been
                    // read, and only the first in this order is named.
                    throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader)
                }
                if (redactedByTeamRedactionInfo == null) {
                    throw com.squareup.moshi.internal.Util.missingProperty("redactedByTeamRedactionInfo", "redactedByTeamRedactionInfo", reader)
                }
                if (readingTime == null) {
                    throw com.squareup.moshi.internal.Util.missingProperty("readingTime", "readingTime", reader)
                }

                @Suppress("UNCHECKED_CAST")
                Article(
                    id, // non null car vérifié juste avant
                    title,
                    imageCollection,
                    type!!,
                    publishedFrom,
                    majorUpdatedAt,
                    redactedByTeamRedactionInfo, // non null car vérifié juste avant
                    dossierLabel,
                    readingTime, // non null car vérifié juste avant
                    firstParagraph,
                    showMore,
                )
            } else {
                // Constructeur paramètres par défaut
                var ctor = constructorRef
                // Resolved once per adapter. The signature is the eleven properties, one Int mask
                // (eleven parameters fit in a single 32-bit mask) and the default-constructor
                // marker.
                if (ctor == null) {
                    val paramTypes = arrayOf(
                        Long::class.javaPrimitiveType!!,
                        String::class.java,
                        ImageCollection::class.java,
                        Article.Type::class.java,
                        OffsetDateTime::class.java,
                        OffsetDateTime::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType!!,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    ctor = Article::class.java.getDeclaredConstructor(*paramTypes)
                    // Concurrent first calls may each perform the lookup; storing either result is
                    // harmless because both are the same constructor.
                    constructorRef = ctor
                }
                // The mask tells the constructor which parameters to replace by defaults. Example:
                // with publishedFrom read as T and majorUpdatedAt absent, bit 5 is still set, so
                // majorUpdatedAt becomes T; an absent type with bit 3 set becomes STANDARD.
                ctor.newInstance(
                    id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                    title,
                    imageCollection,
                    type,
                    publishedFrom,
                    majorUpdatedAt,
                    redactedByTeamRedactionInfo ?: throw com.squareup.moshi.internal.Util.missingProperty("redactedByTeamRedactionInfo", "redactedByTeamRedactionInfo", reader),
                    dossierLabel,
                    readingTime ?: throw com.squareup.moshi.internal.Util.missingProperty("readingTime", "readingTime", reader),
                    firstParagraph,
                    showMore,
                    mask0,
                    null
                )
            }
        return result
    }

    /**
     * Writes all eleven keys under the same names fromJson reads, including image for
     * imageCollection, so the output parses back through this adapter; a default value is written
     * like any other.
     */
    override fun toJson(writer: JsonWriter, article: Article?) {
        if (article == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, article.id)
        writer.name("title")
        stringAdapter.toJson(writer, article.title)
        writer.name("image")
        imageCollectionAdapter.toJson(writer, article.imageCollection)
        writer.name("type")
        typeAdapter.toJson(writer, article.type)
        writer.name("publishedFrom")
        offsetDateTimeAdapter.toJson(writer, article.publishedFrom)
        writer.name("majorUpdatedAt")
        offsetDateTimeAdapter.toJson(writer, article.majorUpdatedAt)
        writer.name("redactedByTeamRedactionInfo")
        booleanAdapter.toJson(writer, article.redactedByTeamRedactionInfo)
        writer.name("dossierLabel")
        stringAdapter.toJson(writer, article.dossierLabel)
        writer.name("readingTime")
        intAdapter.toJson(writer, article.readingTime)
        writer.name("firstParagraph")
        stringAdapter.toJson(writer, article.firstParagraph)
        writer.name("showMore")
        nullableBooleanAdapter.toJson(writer, article.showMore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
