/*
 * Maps each broadcast channel to its slug and its PageUrl entry, and offers a lookup from page id
 * to channel. The index is built once, when the companion object initialises, and the same map is
 * returned on every call.
 */
package app.channel

/**
 * Slugs need not match the PageUrl path: LA_TROIS uses latrois while its path is la-trois, and
 * TARMAC uses mediaz while its path is tarmac.
 */
enum class Channel2(val channelSlug: String, val pageUrl: PageUrl) {
    CLASSIC_21("classic21", PageUrl.CLASSIC_21),
    IXPE("ixpe", PageUrl.IXPE),
    JAM("jam", PageUrl.JAM),
    LA_PREMIERE("lapremiere", PageUrl.LA_PREMIERE),
    LA_TROIS("latrois", PageUrl.LA_TROIS),
    LA_UNE("laune", PageUrl.LA_UNE),
    MUSIQ3("musiq3", PageUrl.MUSIQ3),
    OUFTIVI("ouftivi", PageUrl.OUFTIVI),
    TARMAC("mediaz", PageUrl.TARMAC),
    TIPIK("tipik", PageUrl.TIPIK),
    VIVACITE("vivacite", PageUrl.VIVACITE),
    VIVAFORLIFE("viva-for-life", PageUrl.VIVAFORLIFE),
    VIVAPLUS("viva+", PageUrl.VIVAPLUS),
    VIVA_SPORT("viva-sport", PageUrl.VIVA_SPORT),
    VIVRE_ICI("vivre-ici", PageUrl.VIVRE_ICI);

    companion object {
        /**
         * Every constant refers to a different PageUrl, so page ids are distinct and associateBy
         * drops no entry. For example, getByPageId()[6312L] yields CLASSIC_21, while 6029L, which
         * has no channel, yields null.
         */
        private val BY_PAGE_ID: Map<Long, Channel2> = values().associateBy { it.pageUrl.pageId }

        private val BY_CHANNEL_SLUG: Map<String, Channel2> =
            values().associateBy(Channel2::channelSlug)

        fun getByPageId(): Map<Long, Channel2> {
            return BY_PAGE_ID
        }
    }
}
