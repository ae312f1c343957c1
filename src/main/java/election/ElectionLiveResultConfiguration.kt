/*
 * Holds the data for live election results: a refresh interval and an optional list of items. Each
 * item carries a parliament type, actual and total vote counts, a date, a link and results for
 * each named entry. Every field except refreshInterval may be null.
 */
package election

import be.galtavia.pratik.RtbfDateTime

data class ElectionLiveResultConfiguration(
    val refreshInterval: Int,
    val items: List<ElectionLiveResultItems>?
) {
    /**
     * parliamentType reuses ElectionResultConfiguration.ParliamentType, so live items and final
     * results share one set of parliament values.
     */
    data class ElectionLiveResultItems(
        val id: String?,
        val title: String?,
        val parliamentType: ElectionResultConfiguration.ParliamentType?,
        val voteCountActual: Int?,
        val voteCountTotal: Int?,
        val date: RtbfDateTime?,
        val link: ElectionLiveResultLink?,
        val results: List<ElectionLiveResultItemResult>?
    ) {
        data class ElectionLiveResultLink(
            val label: String?,
            val type: String?,
            val value: String?
        )

        data class ElectionLiveResultItemResult(
            val name: String?,
            val color: String?,
            val result: Double?
        )
    }
}
