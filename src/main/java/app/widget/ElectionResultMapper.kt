/*
 * Turns an election-result widget's configuration into the view data for a result card, or into
 * null when required data is missing. toElectionData hands off to buildElectionModel, which needs
 * a configuration and then calls buildElectionResult. That step needs a counting percentage, a
 * last-update time and results, and the card also needs at least one candidate that can be shown.
 * Each result entry becomes a ResultViewData through toCandidateItem, which uses formatDelta to
 * describe the change since 2019. The parliament type picks both the title and the icon, and falls
 * back to the federal ones.
 */
package app.widget

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import app.layout2.DrawableResources
import app.layout2.StringResources
import app.resources4.CommonResources
import app.search.ResultElection
import app.search.ResultElection.ConfigurationViewData
import app.search.ResultElection.ConfigurationViewData.LinkViewData
import app.search.ResultElection.ConfigurationViewData.ResultViewData
import app.widgets.ElectionResultWidget
import be.galtavia.pratik.RtbfDateTime
import election.ElectionResultConfiguration
import election.ElectionResultConfiguration.ElectionResultByYear
import election.ElectionResultConfiguration.ElectionResultLink
import election.ElectionResultConfiguration.ParliamentType
import kotlin.math.round

object ElectionResultMapper {

    fun toElectionData(
        widget: ElectionResultWidget,
        context: Context
    ): ResultElection? = buildElectionModel(widget, context)

    /**
     * Returns null when there is no earlier score. Otherwise it returns the difference with one
     * decimal, for example 12.3 then 15.0 gives "+2.7%" and 15.0 then 12.3 gives "-2.7%". A zero
     * change has no sign ("0.0%"). The default locale sets the separators.
     */
    fun formatDelta(
        previous: Double?,
        current: Double
    ): String? {
        if (previous == null) return null
        val delta = current - previous
        return buildString {
            if (delta > 0) append('+')
            append(String.format("%,.1f", delta))
            append('%')
        }
    }

    /**
     * A null type, or any type not listed, gets the federal icon.
     */
    fun getParliamentIcon(type: ParliamentType?): Int =
        when (type) {
            ParliamentType.Brussels -> DrawableResources.icon_bx_parliament
            ParliamentType.Walloon -> DrawableResources.icon_wa_parliament
            ParliamentType.Flemish -> DrawableResources.icon_vl_parliament
            ParliamentType.German -> DrawableResources.icon_ob_parliament
            ParliamentType.European -> DrawableResources.icon_ue_parliament
            else -> DrawableResources.icon_be_parliament
        }

    /**
     * Uses the same fallback as getParliamentIcon, so a null type gets the federal name.
     */
    fun getParliamentName(
        type: ParliamentType?,
        context: Context
    ): String = context.getString(
        when (type) {
            ParliamentType.Brussels -> CommonResources.election_parliament_brussels
            ParliamentType.Walloon -> CommonResources.election_parliament_walloon
            ParliamentType.Flemish -> CommonResources.election_parliament_flemish
            ParliamentType.German -> CommonResources.election_parliament_german
            ParliamentType.European -> CommonResources.election_parliament_european
            else -> CommonResources.election_parliament_federal
        }
    )

    fun buildElectionResult(
        config: ElectionResultConfiguration,
        context: Context
    ): ConfigurationViewData? {
        // If any of these three is missing, the whole card is dropped instead of showing part of
        // it.
        val percentCounting = config.percentCounting ?: return null
        val lastUpdate = config.lastUpdate ?: return null
        val results = config.results ?: return null

        val progress = percentCounting.toDouble()
        val title = getParliamentName(config.parliamentType, context)
        val icon = getParliamentIcon(config.parliamentType)
        // The percentage is rounded to a whole number for the label, so 87.6 is shown as 88.
        val counting = context.getString(
            StringResources.widget_election_result_counting,
            round(progress).toLong()
        )
        // The timestamp is parsed twice, once for the hour and once for the minute.
        val updateLabel = context.getString(
            StringResources.widget_election_last_update,
            RtbfDateTime.parse(lastUpdate).hour,
            RtbfDateTime.parse(lastUpdate).minute
        )
        val linkLabel = config.link?.label ?: context.getString(StringResources.widget_election_see_more)
        val source = config.link?.toSourceLink()
        // Entries that toCandidateItem rejects leave no trace in the listed results.
        val viewedModels = results.mapNotNull { it?.toCandidateItem() }
        // Only the four best scores are listed
        val topFour = viewedModels.sortedByDescending { it.result2024 }.take(4)
        // The winner is chosen from the raw results, and a null entry or null score counts as 0.0.
        // If the top entry lacks a name or colour, maxResult is null and does not fall back to the
        // next entry.
        val winner = results.maxByOrNull { it?.result2024 ?: 0.0 }?.toCandidateItem()

        return ConfigurationViewData(
            parliamentType = title,
            parliamentIconRes = icon,
            percentCounting = counting,
            lastUpdate = updateLabel,
            link = source,
            buttonTitle = linkLabel,
            results = topFour,
            maxResult = winner
        )
    }

    private fun buildElectionModel(
        widget: ElectionResultWidget,
        context: Context
    ): ResultElection? {
        val config = widget.configuration ?: return null
        val viewData = buildElectionResult(config, context) ?: return null
        // A card with no candidate that can be shown is treated like a missing configuration.
        if (viewData.results.isEmpty()) return null
        return ResultElection(widget.id, viewData)
    }

    private fun ElectionResultLink.toSourceLink(): LinkViewData =
        LinkViewData(label, type, value)

    /**
     * Returns null when the name, colour or 2024 score is missing. Color.parseColor throws on a
     * colour string it cannot parse. The 2024 text comes from Double.toString, so 15.0 reads
     * "15.0%".
     */
    private fun ElectionResultByYear.toCandidateItem(): ResultViewData? {
        val name = name ?: return null
        val colorValue = color ?: return null
        val score2024 = result2024 ?: return null
        return ResultViewData(
            name = name,
            color = ComposeColor(Color.parseColor(colorValue)),
            result2019 = result2019,
            result2024 = score2024,
            result2019Text = formatDelta(result2019, score2024),
            result2024Text = "${score2024}%"
        )
    }
}
