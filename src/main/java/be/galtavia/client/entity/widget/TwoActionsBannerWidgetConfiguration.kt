/*
 * Holds the banner's optional display data: two texts, two colors qualified by HexColor, a logo,
 * two URLs and two links, all defaulting to null so any key may be missing.
 */
package be.galtavia.client.entity.widget

import app.link.Link

import be.galtavia.client.entity.widget.commons.Logo
import be.galtavia.client.service.response.HexColor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwoActionsBannerWidgetConfiguration(
    val title: String? = null,
    val description: String? = null,
    @HexColor val textColor: Int? = null,
    @HexColor val backgroundColor: Int? = null,
    val logo: Logo? = null,
    val donationUrl: String? = null,
    val challengeUrl: String? = null,
    val link: Link? = null,
    val secondaryLink: Link? = null,
)
