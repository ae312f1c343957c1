/*
 * Models an election result with a required configuration: parliament type and icon, counting
 * percentage, last update, button title, a results list, an optional link and an optional
 * maxResult.
 */
package app.search

import androidx.compose.ui.graphics.Color

data class ResultElection(
    val id: String,
    val configuration: ConfigurationViewData
) {
    data class ConfigurationViewData(
        val parliamentType: String,
        val parliamentIconRes: Int,
        val percentCounting: String,
        val lastUpdate: String,
        val link: LinkViewData?,
        val buttonTitle: String,
        val results: List<ResultViewData>,
        val maxResult: ResultViewData?
    ) {
        /**
         * A separate type from LiveResultElection.ElectionLinkViewData despite identical fields.
         */
        data class LinkViewData(
            val label: String?,
            val type: String?,
            val value: String?
        )

        /**
         * Unlike the live model, most fields here are non-null: only the 2019 value and its text
         * may be null, while the 2024 ones are required.
         */
        data class ResultViewData(
            val name: String,
            val color: Color,
            val result2019: Double?,
            val result2024: Double,
            val result2019Text: String?,
            val result2024Text: String
        )
    }
}
