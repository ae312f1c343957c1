/*
 * Converts between JSON objects and GetImageCollectionApiResponse with Moshi. fromJson matches
 * each name against options, reads its value through one shared Image adapter and skips unknown
 * names. It builds the result once the object closes. toJson writes cover, illustration and poster
 * in that order through the same adapter.
 */
package be.galtavia.core.entities.page.content

import be.galtavia.core.entities.page.content.GetImageCollectionApiResponse.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetImageCollectionApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetImageCollectionApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "illustration",
            "poster")

    /**
     * One nullable adapter serves all three fields because they share the type Image?, so a JSON
     * null and an absent name both yield null.
     */
    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(Image::class.java,
            emptySet(), "cover")

    override fun fromJson(reader: JsonReader): GetImageCollectionApiResponse {
        // No field is required, so an empty object {} decodes to an instance with all three fields
        // null, and a repeated name keeps its last value.
        var cover: Image? = null
        var illustration: Image? = null
        var poster: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cover = imageAdapter.fromJson(reader)

                1 -> illustration = imageAdapter.fromJson(reader)

                2 -> poster = imageAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetImageCollectionApiResponse(
                cover = cover,
                illustration = illustration,
                poster = poster
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetImageCollectionApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null images are still given their names here; the writer's serializeNulls setting
        // decides whether those pairs are emitted.
        writer.beginObject()
        writer.name("cover")
        imageAdapter.toJson(writer, value_.cover)
        writer.name("illustration")
        imageAdapter.toJson(writer, value_.illustration)
        writer.name("poster")
        imageAdapter.toJson(writer, value_.poster)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetImageCollectionApiResponse)"
    }
}
