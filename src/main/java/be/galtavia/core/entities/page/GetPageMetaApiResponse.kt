/*
 * Describes the JSON body of a page-metadata response so Moshi can parse it into data classes,
 * each with a generated adapter. The top-level object holds an Android block, read from the
 * "ANDROID" key, and a paging block. The Android block groups optional sections for analytics,
 * SEO, ads, recommendations and navigation. Non-null properties without defaults are required, so
 * if one is absent or null, Moshi throws JsonDataException and the whole parse fails, while absent
 * nullable properties become null.
 */
package be.galtavia.core.entities.page

import be.galtavia.client.entity.metadata.LinkApiResponse
import be.galtavia.client.service.response.HexColor
import be.galtavia.core.entities.LogoMoshiApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are nullable with no default, so a body lacking either key still parses.
 */
@JsonClass(generateAdapter = true)
data class GetPageMetaApiResponse(
        @Json(name = "ANDROID")
        val android: AndroidMetaApiResponse?,
        val page: Page?
) {
    //region Android
    @JsonClass(generateAdapter = true)
    data class AndroidMetaApiResponse(
            val gemius: Gemius?,
            val seo: Seo?,
            val chartbeat: Chartbeat?,
            val firebase: Firebase? = null,
            val smartAds: SmartAds? = null,
            val onePlusX: OnePlusX? = null,
            val navigation: Navigation? = null,
    )

    /**
     * An empty JSON array gives an empty list, but an absent or null list fails the parse.
     */
    @JsonClass(generateAdapter = true)
    data class Chartbeat(
            val sections: List<String>,
            val authors: List<String>,
    )

    @JsonClass(generateAdapter = true)
    data class Firebase(
            val screenName: String
    )

    @JsonClass(generateAdapter = true)
    data class Gemius(
            val id: String,
            val key: String,
            val subs: String,
            val free: String
    )

    /**
     * An error in any Item, such as a missing link, fails the whole Navigation and therefore the
     * response.
     */
    @JsonClass(generateAdapter = true)
    data class Navigation(
            val current: Item,
            val links: List<Item>
    ) {
        /**
         * Only link is required; logo and background may be absent or null.
         */
        @JsonClass(generateAdapter = true)
        data class Item(
                val logo: LogoMoshiApiResponse?,
                val background: Background?,
                val link: LinkApiResponse
        ) {
            @JsonClass(generateAdapter = true)
            data class Background(
                    @HexColor
                    val color: Int?
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class OnePlusX(
            val title: String?,
            val categoryList: List<String>,
            val uri: String?,
    )

    /**
     * All three paging fields are optional, so an empty object gives a Page with every field null.
     */
    @JsonClass(generateAdapter = true)
    data class Page(
            val from: String?,
            val to: String?,
            val limit: Int?,
    )

    @JsonClass(generateAdapter = true)
    data class Seo(
            val title: String?,
            val canonical: String
    )

    /**
     * pageId and siteId are read as Long; a fractional or missing value fails the parse.
     */
    @JsonClass(generateAdapter = true)
    data class SmartAds(
            val pageId: Long,
            val siteId: Long,
            val categoryList: List<String>
    )
    //endregion
}
