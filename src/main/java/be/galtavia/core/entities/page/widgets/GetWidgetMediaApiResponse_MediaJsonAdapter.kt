/*
 * Reads and writes the media item of a media widget, mapping thirteen JSON keys onto
 * GetWidgetMediaApiResponse.Media. Each property type gets its own adapter, looked up once from
 * the Moshi instance in the constructor and reused in both directions. fromJson keeps every field
 * in a nullable local and accepts keys in any order. Optional keys that are absent or null stay
 * null, and only id must be present and non-null. toJson emits all thirteen keys in the declared
 * order and hands null optional values to their adapters instead of leaving the key out.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetChannelApiResponse
import be.galtavia.core.entities.page.content.GetImageCollectionApiResponse
import be.galtavia.core.entities.page.content.GetShareApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class GetWidgetMediaApiResponse_MediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetWidgetMediaApiResponse.Media>() {
  /**
   * The position of each name is the branch number in fromJson, from 0 for id up to 12 for share.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "subtitle",
      "duration", "rating", "mediaGenre", "image", "publishedFrom", "publishedTo", "program",
      "channel", "share")

  /**
   * Used only for the required id; the nullable string adapter below serves the four optional
   * strings type, title, subtitle and mediaGenre.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null maps to a null duration instead of
   * failing as the primitive double adapter would.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "duration")

  private val contentRatingAdapter: JsonAdapter<GetWidgetMediaApiResponse.Media.ContentRating?> =
      moshi.adapter(GetWidgetMediaApiResponse.Media.ContentRating::class.java, emptySet(), "rating")

  private val imageCollectionAdapter: JsonAdapter<GetImageCollectionApiResponse?> =
      moshi.adapter(GetImageCollectionApiResponse::class.java, emptySet(), "image")

  /**
   * Shared by publishedFrom and publishedTo; Moshi has no built-in adapter for OffsetDateTime, so
   * the Moshi passed in must have one registered or this lookup throws at construction.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "publishedFrom")

  private val programAdapter: JsonAdapter<GetWidgetMediaApiResponse.Media.Program?> =
      moshi.adapter(GetWidgetMediaApiResponse.Media.Program::class.java, emptySet(), "program")

  private val channelAdapter: JsonAdapter<GetChannelApiResponse?> =
      moshi.adapter(GetChannelApiResponse::class.java, emptySet(), "channel")

  private val shareAdapter: JsonAdapter<GetShareApiResponse?> =
      moshi.adapter(GetShareApiResponse::class.java, emptySet(), "share")

  public override fun fromJson(reader: JsonReader): GetWidgetMediaApiResponse.Media {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    var subtitle: String? = null
    var duration: Double? = null
    var rating: GetWidgetMediaApiResponse.Media.ContentRating? = null
    var mediaGenre: String? = null
    var image: GetImageCollectionApiResponse? = null
    var publishedFrom: OffsetDateTime? = null
    var publishedTo: OffsetDateTime? = null
    var program: GetWidgetMediaApiResponse.Media.Program? = null
    var channel: GetChannelApiResponse? = null
    var share: GetShareApiResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id is the only field where a null value is an error; every other branch stores whatever
        // its adapter returns, including null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> duration = doubleAdapter.fromJson(reader)
        5 -> rating = contentRatingAdapter.fromJson(reader)
        6 -> mediaGenre = nullableStringAdapter.fromJson(reader)
        7 -> image = imageCollectionAdapter.fromJson(reader)
        8 -> publishedFrom = offsetDateTimeAdapter.fromJson(reader)
        9 -> publishedTo = offsetDateTimeAdapter.fromJson(reader)
        10 -> program = programAdapter.fromJson(reader)
        11 -> channel = channelAdapter.fromJson(reader)
        12 -> share = shareAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only "id":"42" yields a Media with id "42" and the other twelve
    // fields passed explicitly as null.
    return GetWidgetMediaApiResponse.Media(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type,
        title = title,
        subtitle = subtitle,
        duration = duration,
        rating = rating,
        mediaGenre = mediaGenre,
        image = image,
        publishedFrom = publishedFrom,
        publishedTo = publishedTo,
        program = program,
        channel = channel,
        share = share
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetWidgetMediaApiResponse.Media?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("duration")
    doubleAdapter.toJson(writer, value_.duration)
    writer.name("rating")
    contentRatingAdapter.toJson(writer, value_.rating)
    writer.name("mediaGenre")
    nullableStringAdapter.toJson(writer, value_.mediaGenre)
    writer.name("image")
    imageCollectionAdapter.toJson(writer, value_.image)
    writer.name("publishedFrom")
    offsetDateTimeAdapter.toJson(writer, value_.publishedFrom)
    writer.name("publishedTo")
    offsetDateTimeAdapter.toJson(writer, value_.publishedTo)
    writer.name("program")
    programAdapter.toJson(writer, value_.program)
    writer.name("channel")
    channelAdapter.toJson(writer, value_.channel)
    writer.name("share")
    shareAdapter.toJson(writer, value_.share)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetWidgetMediaApiResponse.Media").append(')') }
}
