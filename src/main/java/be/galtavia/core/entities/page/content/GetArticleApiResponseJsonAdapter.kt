/*
 * Reads and writes GetArticleApiResponse as a JSON object through Moshi, handing each property to
 * a per-type adapter obtained from the Moshi instance. fromJson accepts keys in any order and
 * records in a bit mask which defaulted properties were seen. It then calls either the primary
 * constructor or, if any defaulted key was absent, the Kotlin defaults constructor, which it finds
 * by reflection and caches. toJson writes all twelve properties in declaration order.
 */
package be.galtavia.core.entities.page.content

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetArticleApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetArticleApiResponse>() {

  /**
   * Key order fixes the indexes selectName returns below, "id" at 0 through "share" at 11, so
   * reordering means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "title",
    "image",
    "type",
    "publishedFrom",
    "majorUpdatedAt",
    "redactedByTeamRedactionInfo",
    "firstParagraph",
    "isMoreParagraph",
    "dossierLabel",
    "readingTime",
    "share"
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
    Long::class.javaPrimitiveType,
    emptySet(),
    "id"
  )

  /**
   * This one String? adapter serves every string property: title, publishedFrom, majorUpdatedAt,
   * firstParagraph and dossierLabel.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "title"
  )

  private val imageAdapter: JsonAdapter<GetImageCollectionApiResponse?> =
    moshi.adapter(
      GetImageCollectionApiResponse::class.java,
      emptySet(),
      "image"
    )

  private val typeAdapter: JsonAdapter<GetArticleApiResponse.Type> =
    moshi.adapter(
      GetArticleApiResponse.Type::class.java,
      emptySet(),
      "type"
    )

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.javaPrimitiveType,
      emptySet(),
      "redactedByTeamRedactionInfo"
    )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "isMoreParagraph"
    )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "readingTime"
  )

  private val shareAdapter: JsonAdapter<GetShareApiResponse?> = moshi.adapter(
    GetShareApiResponse::class.java,
    emptySet(),
    "share"
  )

  @Volatile
  private var cachedConstructor: Constructor<GetArticleApiResponse>? = null

  /**
   * id and readingTime are required: an absent key raises missingProperty and an explicit null
   * raises unexpectedNull. type and redactedByTeamRedactionInfo may be absent but not null.
   */
  override fun fromJson(reader: JsonReader): GetArticleApiResponse {
    var id: Long? = null
    var title: String? = null
    var image: GetImageCollectionApiResponse? = null
    var type: GetArticleApiResponse.Type? = null
    var publishedFrom: String? = null
    var majorUpdatedAt: String? = null
    var redactedByTeamRedactionInfo: Boolean = false
    var firstParagraph: String? = null
    // Starts null, but an absent key leaves bit 0x100 set, so the constructor's default of false
    // is used instead of this null.
    var isMoreParagraph: Boolean? = null
    var dossierLabel: String? = null
    var readingTime: Int? = null
    var share: GetShareApiResponse? = null
    // A set bit means the parameter at that position keeps its default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // No mask bit here: id has no default, so its presence is checked only when the object is
        // built.
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id",
            "id",
            reader
          )
        }

        1 -> {
          title = stringAdapter.fromJson(reader)
          // Each bit position equals the constructor parameter index: title is parameter 1, so bit
          // 1 (value 2) is cleared; firstParagraph, at index 7, clears 0x80.
          mask = mask and 2.inv()
        }

        2 -> {
          image = imageAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }

        3 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type",
            "type",
            reader
          )
          // The bit is cleared only after a non-null type is read, which is why the later cast to
          // a non-null Type cannot fail.
          mask = mask and 8.inv()
        }

        // publishedFrom, majorUpdatedAt, dossierLabel and share have no default, so they touch no
        // mask bit and stay null when absent.
        4 -> publishedFrom = stringAdapter.fromJson(reader)
        5 -> majorUpdatedAt = stringAdapter.fromJson(reader)
        6 -> {
          redactedByTeamRedactionInfo = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "redactedByTeamRedactionInfo",
              "redactedByTeamRedactionInfo",
              reader
            )
          mask = mask and 0x40.inv()
        }

        7 -> {
          firstParagraph = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }

        8 -> {
          isMoreParagraph = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }

        9 -> dossierLabel = stringAdapter.fromJson(reader)
        10 -> {
          readingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "readingTime",
            "readingTime",
            reader
          )
        }

        11 -> share = shareAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // -463 is -1 with bits 2, 4, 8, 0x40, 0x80 and 0x100 cleared (their sum is 462), meaning all
    // six defaulted keys were present, so the plain constructor can take every value.
    if (mask == -463) {
      return GetArticleApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        image = image,
        type = type as GetArticleApiResponse.Type,
        publishedFrom = publishedFrom,
        majorUpdatedAt = majorUpdatedAt,
        redactedByTeamRedactionInfo = redactedByTeamRedactionInfo,
        firstParagraph = firstParagraph,
        isMoreParagraph = isMoreParagraph,
        dossierLabel = dossierLabel,
        readingTime = readingTime ?: throw Util.missingProperty(
          "readingTime",
          "readingTime",
          reader
        ),
        share = share,
      )
    } else {
      // Some values are missing: call the synthetic defaults constructor with the mask
      @Suppress("LocalVariableName")
      val localConstructor: Constructor<GetArticleApiResponse> =
        cachedConstructor ?: GetArticleApiResponse::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java,
          GetImageCollectionApiResponse::class.java,
          GetArticleApiResponse.Type::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          GetShareApiResponse::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
          .also { cachedConstructor = it }
      // The mask and a null marker are the two trailing arguments; for each set bit the
      // constructor ignores the passed value and uses the declared default. For example, JSON
      // lacking only "image" gives mask -459 (-463 with bit 4 set again), so image defaults to
      // null.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title,
        image,
        type,
        publishedFrom,
        majorUpdatedAt,
        redactedByTeamRedactionInfo,
        firstParagraph,
        isMoreParagraph,
        dossierLabel,
        readingTime ?: throw Util.missingProperty("readingTime", "readingTime", reader),
        share,
        mask,
        null,
      )
    }
  }

  /**
   * Every property is emitted even when null; whether null entries reach the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GetArticleApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("publishedFrom")
    stringAdapter.toJson(writer, value_.publishedFrom)
    writer.name("majorUpdatedAt")
    stringAdapter.toJson(writer, value_.majorUpdatedAt)
    writer.name("redactedByTeamRedactionInfo")
    booleanAdapter.toJson(writer, value_.redactedByTeamRedactionInfo)
    writer.name("firstParagraph")
    stringAdapter.toJson(writer, value_.firstParagraph)
    writer.name("isMoreParagraph")
    nullableBooleanAdapter.toJson(writer, value_.isMoreParagraph)
    writer.name("dossierLabel")
    stringAdapter.toJson(writer, value_.dossierLabel)
    writer.name("readingTime")
    intAdapter.toJson(writer, value_.readingTime)
    writer.name("share")
    shareAdapter.toJson(writer, value_.share)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length of "GeneratedJsonAdapter(GetArticleApiResponse)".
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("GetArticleApiResponse").append(')')
  }
}
