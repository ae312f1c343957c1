/*
 * Converts one navigation item, which has optional logo and background objects and a required
 * link. logo and link use adapters for types from other packages of the program, and background
 * uses the nested Background adapter. Only link must be present and non-null. Because nothing here
 * catches the exception, an item without a link makes the enclosing navigation fail to parse.
 */
package be.galtavia.core.entities.page

import be.galtavia.client.entity.metadata.LinkApiResponse
import be.galtavia.core.entities.LogoMoshiApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] for [GetPageMetaApiResponse.Navigation.Item]. */
class GetPageMetaApiResponse_Navigation_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse.Navigation.Item>() {
    companion object {
        private val NAMES = arrayOf("logo","background","link")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    private val nullableLogoMoshiApiResponseAdapter:
            JsonAdapter<LogoMoshiApiResponse?> =
        moshi.adapter(LogoMoshiApiResponse::class.java, emptySet(), "logo")

    private val nullableBackgroundAdapter:
            JsonAdapter<GetPageMetaApiResponse.Navigation.Item.Background?> =
        moshi.adapter(GetPageMetaApiResponse.Navigation.Item.Background::class.java, emptySet(), "background")

    /**
     * Declared with a non-null type, and link is the only field that fromJson checks for null.
     */
    private val linkApiResponseAdapter:
            JsonAdapter<LinkApiResponse> =
        moshi.adapter(LinkApiResponse::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Navigation.Item {
        var logo: LogoMoshiApiResponse? = null
        var background: GetPageMetaApiResponse.Navigation.Item.Background? = null
        var link: LinkApiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // A JSON null and a missing logo both end up as null, and the two cases cannot be
                // told apart afterwards.
                0 -> logo = nullableLogoMoshiApiResponseAdapter.fromJson(reader)
                1 -> background = nullableBackgroundAdapter.fromJson(reader)
                2 -> {
                    link = linkApiResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("link", "link", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only link is checked at this point. logo and background pass through as null when
        // absent.
        return GetPageMetaApiResponse.Navigation.Item(
            logo = logo,
            background = background,
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Navigation.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson writes all three names even when logo or background is null. Whether a name with
        // a null value appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("logo")
        nullableLogoMoshiApiResponseAdapter.toJson(writer, value.logo)
        writer.name("background")
        nullableBackgroundAdapter.toJson(writer, value.background)
        writer.name("link")
        linkApiResponseAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    /**
     * 60 = 21 for the prefix + 38 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Navigation.Item").append(')')
    }
}
