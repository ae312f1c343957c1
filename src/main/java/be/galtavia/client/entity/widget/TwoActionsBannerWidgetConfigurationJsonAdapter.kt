/*
 * Converts TwoActionsBannerWidgetConfiguration to and from a JSON object with nine optional keys.
 * Sub-adapters are shared by type: one String adapter serves title, description and both URLs, one
 * HexColor-qualified Int adapter serves both colors, and one Link adapter serves both links.
 * Reading never throws for a missing or null key, because every property is nullable; each local
 * keeps null until its key appears. Writing emits all nine keys in the same order as the options
 * list.
 */
package be.galtavia.client.entity.widget

import app.link.Link

import be.galtavia.client.entity.widget.commons.Logo
import be.galtavia.client.service.response.HexColor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TwoActionsBannerWidgetConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TwoActionsBannerWidgetConfiguration>() {
    /**
     * selectName returns the position in this list, from 0 for title through 8 for secondaryLink,
     * and the when branches below rely on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "textColor",
            "backgroundColor", "logo", "donationUrl", "challengeUrl", "link", "secondaryLink")

    /**
     * The name title only labels the lookup; the same adapter is reused for description,
     * donationUrl and challengeUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType requests the boxed Integer so the adapter can return null, and the HexColor
     * qualifier makes Moshi choose the adapter registered for that annotation rather than the
     * plain Int one.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        setOf(HexColor()),
        "textColor")

    private val logoAdapter: JsonAdapter<Logo?> = moshi.adapter(Logo::class.java, emptySet(), "logo")

    private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): TwoActionsBannerWidgetConfiguration = reader.run {
        var title: String? = null
        var description: String? = null
        var textColor: Int? = null
        var backgroundColor: Int? = null
        var logo: Logo? = null
        var donationUrl: String? = null
        var challengeUrl: String? = null
        var link: Link? = null
        var secondaryLink: Link? = null

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // Keys may come in any order and may repeat; the last value read wins, and an
                // explicit null simply stores null.
                0 -> title = stringAdapter.fromJson(this)
                1 -> description = stringAdapter.fromJson(this)
                2 -> textColor = integerAdapter.fromJson(this)
                3 -> backgroundColor = integerAdapter.fromJson(this)
                4 -> logo = logoAdapter.fromJson(this)
                5 -> donationUrl = stringAdapter.fromJson(this)
                6 -> challengeUrl = stringAdapter.fromJson(this)
                7 -> link = linkAdapter.fromJson(this)
                8 -> secondaryLink = linkAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // For an empty object {}, every local is still null here, which yields a configuration
        // whose properties are all null.
        TwoActionsBannerWidgetConfiguration(
            title = title,
            description = description,
            textColor = textColor,
            backgroundColor = backgroundColor,
            logo = logo,
            donationUrl = donationUrl,
            challengeUrl = challengeUrl,
            link = link,
            secondaryLink = secondaryLink
        )
    }

    override fun toJson(writer: JsonWriter, value_: TwoActionsBannerWidgetConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("textColor")
        integerAdapter.toJson(writer, value_.textColor)
        writer.name("backgroundColor")
        integerAdapter.toJson(writer, value_.backgroundColor)
        writer.name("logo")
        logoAdapter.toJson(writer, value_.logo)
        writer.name("donationUrl")
        stringAdapter.toJson(writer, value_.donationUrl)
        writer.name("challengeUrl")
        stringAdapter.toJson(writer, value_.challengeUrl)
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.name("secondaryLink")
        linkAdapter.toJson(writer, value_.secondaryLink)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("TwoActionsBannerWidgetConfiguration").append(')')
    }
}
