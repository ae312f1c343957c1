/*
 * Converts GetArticleApiResponse.ArticleDossier to and from a JSON object using Moshi. fromJson
 * requires id and leaves label and slug null when they are absent. main is the only defaulted
 * property: if its key is missing, the cached reflective defaults constructor is called, so main
 * takes its declared null default.
 */
package be.galtavia.core.entities.page.content

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetArticleApiResponse_ArticleDossierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetArticleApiResponse.ArticleDossier>() {

  /**
   * Indexes 0 to 3 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "label",
    "slug",
    "main"
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
    Long::class.javaPrimitiveType,
    emptySet(),
    "id"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "label"
  )

  private val booleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "main"
    )

  /**
   * Reflected once, on the first parse that lacks "main", and reused after that.
   */
  @Volatile
  private var cachedConstructor: Constructor<GetArticleApiResponse.ArticleDossier>? = null

  override fun fromJson(reader: JsonReader): GetArticleApiResponse.ArticleDossier {
    var id: Long? = null
    var label: String? = null
    var slug: String? = null
    var main: Boolean? = null
    // A set bit means the parameter at that position keeps its default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit null id raises unexpectedNull; an absent id raises missingProperty when the
        // object is built.
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id",
            "id",
            reader
          )
        }

        1 -> label = stringAdapter.fromJson(reader)
        2 -> slug = stringAdapter.fromJson(reader)
        3 -> {
          main = booleanAdapter.fromJson(reader)
          // Assigns rather than masks: 0xfffffff7 is -1 with bit 8 (parameter index 3) cleared,
          // which is -9. The result is the same because main is the only defaulted parameter.
          mask = 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()

    // Reached whenever "main" appeared, even as JSON null, so the plain constructor receives main
    // directly.
    if (mask == -9) {
      return GetArticleApiResponse.ArticleDossier(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label,
        slug = slug,
        main = main,
      )
    } else {
      // "main" is missing: call the synthetic defaults constructor with the mask
      @Suppress("LocalVariableName")
      val localConstructor: Constructor<GetArticleApiResponse.ArticleDossier> =
        this.cachedConstructor ?: GetArticleApiResponse.ArticleDossier::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
          .also { this.cachedConstructor = it }
      // With mask still -1, every defaulted bit is set, so the constructor replaces the passed
      // null main with its default.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        label,
        slug,
        main,
        mask,
        null,
      )
    }
  }

  /**
   * Writes all four properties in declaration order, including a null label, slug or main.
   */
  override fun toJson(writer: JsonWriter, value_: GetArticleApiResponse.ArticleDossier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("main")
    booleanAdapter.toJson(writer, value_.main)
    writer.endObject()
  }

  /**
   * 58 is the exact length of the string produced.
   */
  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("GetArticleApiResponse.ArticleDossier").append(')')
  }
}
