/*
 * Holds page metadata as immutable value types, with one nullable nested section per concern that
 * callers must null-check before reading.
 */
package app.metadata

import be.galtavia.client.entity.metadata.LinkApiResponse

/**
 * gemius, seo and chartbeat have no defaults, so every constructor call must pass them, even as
 * null, while the other sections default to null.
 */
data class Metadata(
    val gemius: Gemius?,
    val seo: Seo?,
    val chartbeat: Chartbeat?,
    val firebase: Firebase? = null,
    val smartAds: SmartAds? = null,
    val onePlusX: OnePlusX? = null,
    val navigation: Navigation? = null,
    val page: Page? = null
) {
    data class Gemius(
        val id: String?,
        val key: String?,
        val subs: String?,
        val free: String?
    )

    data class Seo(val title: String? = null, val canonical: String? = null)

    data class Chartbeat(
        val sections: List<String> = listOf(),
        val authors: List<String> = listOf()
    )

    data class Firebase(
        val screenName: String? = null
    )

    /**
     * Unlike the other sections, every field here is required and non-null, so a SmartAds value
     * always carries both ids and a list.
     */
    data class SmartAds(
        val pageId: Long,
        val siteId: Long,
        val categoryList: List<String>
    )

    data class OnePlusX(
        val title: String? = null,
        val categoryList: List<String> = listOf(),
        val uri: String? = null
    )

    data class Navigation(
        val header: Header2,
        val background: Int?,
        val linkList: List<LinkApiResponse>,
    ) {
        /**
         * Sealed, so a when over Header2 can be exhaustive with just the Logo and Text cases.
         */
        sealed class Header2 {
            data class Logo(val imgUrl: String, val contentDescription: String?) : Header2()
            data class Text(val label: String) : Header2()
        }

    }

    /**
     * Each bound is nullable, so any of from, to and limit may be absent on its own.
     */
    data class Page(val from: String?, val to: String?, val limit: Int?)
}
