/*
 * Holds a link as a required label plus an optional type, slug, numeric id and url, each of which
 * defaults to null when not given.
 */
package app.link

data class Link(
    val label: String,
    val type: LinkType? = null,
    val slug: String? = null,
    val id: Long? = null,
    val url: String? = null
) {
    /**
     * The kinds of link a Link can carry.
     */
    enum class LinkType {
        Archive,
        Article,
        CGU,
        Emission,
        EnContinu,
        EPG,
        Extern,
        Facebook,
        Keyword,
        Linkedin,
        Login,
        Meteo,
        Newsletters,
        Page,
        PageReload,
        Profile,
        RankApp,
        Shows,
        Twitter,
        Webview,
        BottomBarEnContinu,
        BottomBarHome,
        BottomBarPodcast,
        BottomBarRadio,
        BottomBarVideo,
        Search
    }
}
