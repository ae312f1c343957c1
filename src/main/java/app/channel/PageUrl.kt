/*
 * Lists site sections and channel pages, each with a numeric page id and a URL path, and indexes
 * them by path for reverse lookup. Home and news sections come first, followed by one entry for
 * each channel referenced by Channel2.
 */
package app.channel

enum class PageUrl(val pageId: Long, val path: String) {
    MAIN_HOME(6029L, ""),

    AUDIO_HOME(6030L, "audio"),
    VIDEO_HOME(6031L, "video"),

    INFO(6012L, "info"),

    SPORT(6023L, "sport"),
    LOCAL_NEWS(6025L, "actualites-locales"),
    CULTURE(6024L, "culture-et-musique"),
    ENVIRONMENT(6026L, "environnement-et-nature"),
    SCIENCE(6027L, "sciences-et-technologies"),
    WELL_BEING(6032L, "sante-et-bien-etre"),
    PRACTICAL_LIFE(6028L, "vie-pratique"),

    CLASSIC_21(6312L, "classic21"),
    IXPE(6316L, "ixpe"),
    JAM(6143L, "jam"),
    LA_PREMIERE(6130L, "lapremiere"),
    LA_TROIS(6296L, "la-trois"),
    LA_UNE(6294L, "la-une"),
    MUSIQ3(6291L, "musiq3"),
    OUFTIVI(6476L, "ouftivi"),
    TARMAC(6314L, "tarmac"),
    TIPIK(6299L, "tipik"),
    VIVACITE(6260L, "vivacite"),
    /**
     * Some paths span two segments, so a lookup by path needs the full emission/vivaforlife
     * string, not vivaforlife alone.
     */
    VIVAFORLIFE(6261L, "emission/vivaforlife"),
    VIVAPLUS(6144L, "vivaplus"),
    VIVA_SPORT(6746L, "emission/viva-sport"),
    VIVRE_ICI(6315L, "vivre-ici");

    companion object {
        /**
         * Built once at class initialisation. The paths are all distinct, so each constant has its
         * own key, and getByPath()["jam"] returns JAM.
         */
        private val BY_PATH: Map<String, PageUrl> = values().associateBy(PageUrl::path)

        fun getByPath(): Map<String, PageUrl> = BY_PATH
    }
}
