/*
 * Converts GetTwoActionsBannerApiResponse.Configuration to and from JSON objects with Moshi. Three
 * delegate adapters are built once from the Moshi instance: one for strings shared by the six text
 * fields, one for the logo, and one shared by link and secondaryLink. fromJson reads keys in any
 * order and routes each value by its index in the options table. toJson writes all nine keys in a
 * fixed order. No field is required, so any missing key leaves its property null.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.client.entity.metadata.LinkApiResponse
import be.galtavia.core.entities.page.content.GetLogoApiResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetTwoActionsBannerApiResponse_ConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTwoActionsBannerApiResponse.Configuration>() {

    /**
     * A key's position in this list is what selectName returns, so reordering the list means
     * changing the when branches in fromJson to match. The fourth entry, bgcolor, is the JSON name
     * for backgroundColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "textColor",
        "bgcolor",
        "logo",
        "donationUrl",
        "challengeUrl",
        "link",
        "secondaryLink"
    )

    /**
     * Its name argument says title, yet the same adapter reads and writes every String property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val logoAdapter: JsonAdapter<GetLogoApiResponse?> = moshi.adapter(
        GetLogoApiResponse::class.java, emptySet(), "logo"
    )

    private val linkAdapter: JsonAdapter<LinkApiResponse?> = moshi.adapter(
        LinkApiResponse::class.java, emptySet(), "link"
    )

    override fun fromJson(reader: JsonReader): GetTwoActionsBannerApiResponse.Configuration? {
        // All locals start null and stay null for absent keys, which fits the all-nullable
        // constructor, and a duplicate key keeps its last value.
        var title: String? = null
        var description: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        var logo: GetLogoApiResponse? = null
        var donationUrl: String? = null
        var challengeUrl: String? = null
        var link: LinkApiResponse? = null
        var secondaryLink: LinkApiResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys, such as a JSON field literally named backgroundColor, are
                    // skipped together with their whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> textColor = stringAdapter.fromJson(reader)
                3 -> backgroundColor = stringAdapter.fromJson(reader)
                4 -> logo = logoAdapter.fromJson(reader)
                5 -> donationUrl = stringAdapter.fromJson(reader)
                6 -> challengeUrl = stringAdapter.fromJson(reader)
                7 -> link = linkAdapter.fromJson(reader)
                8 -> secondaryLink = linkAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A Configuration is always built once the object is closed, even from {}, where every
        // property ends up null.
        return GetTwoActionsBannerApiResponse.Configuration(
            title = title,
            description = description,
            textColor = textColor,
            backgroundColor = backgroundColor,
            logo = logo,
            donationUrl = donationUrl,
            challengeUrl = challengeUrl,
            link = link,
            secondaryLink = secondaryLink,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetTwoActionsBannerApiResponse.Configuration?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        // backgroundColor is written under bgcolor, so the output keys match what fromJson reads
        // back.
        writer.name("bgcolor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("donationUrl")
        stringAdapter.toJson(writer, value.donationUrl)
        writer.name("challengeUrl")
        stringAdapter.toJson(writer, value.challengeUrl)
        writer.name("link")
        linkAdapter.toJson(writer, value.link)
        writer.name("secondaryLink")
        linkAdapter.toJson(writer, value.secondaryLink)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetTwoActionsBannerApiResponse.Configuration)"
}
