/*
 * Holds election results for one parliament type: the counting percentage, a last-update text and
 * a link. It also keeps a result for each named entry, with values for the years 2019 and 2024.
 * ParliamentType ties each constant to a fixed lowercase title string.
 */
package election

data class ElectionResultConfiguration(
    val parliamentType: ParliamentType?,
    val percentCounting: Double?,
    val lastUpdate: String?,
    val link: ElectionResultLink?,
    val results: List<ElectionResultByYear>?
) {
    data class ElectionResultLink(
        val label: String?,
        val type: String?,
        val value: String?
    )

    enum class ParliamentType(val title: String) {
        Brussels("bruxellois"),
        European("europeen"),
        Federal("federal"),
        Flemish("flamand"),
        German("germanophone"),
        Walloon("wallon");

        companion object {
            /**
             * Matches titles exactly and with case: "wallon" gives Walloon, but "Wallon", an
             * unlisted title or null gives null.
             */
            fun findByTitle(title: String?): ParliamentType? = ParliamentType.entries.firstOrNull { it.title == title }
        }
    }

    data class ElectionResultByYear(
        val name: String?,
        val color: String?,
        val result2019: Double?,
        val result2024: Double?
    )
}
