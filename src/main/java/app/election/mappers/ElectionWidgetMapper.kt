/*
 * Turns an election live-result widget into view data. toWidgetModel delegates to mapWidget, which
 * maps each configured item through mapElection. mapElection takes its label and icon from the
 * region mapper functions, formats the vote count with a plural string, and maps the optional link
 * and party results through mapSummary and mapParty. The only state is the Context, used for
 * string and plural lookups.
 */
package app.election.mappers

import android.content.Context
import app.colors.toColor
import app.resources4.ElectionResources
import app.search.LiveResultElection
import app.search.LiveResultElection.ElectionContent
import app.search.LiveResultElection.ElectionItem
import app.search.LiveResultElection.ElectionLinkViewData
import app.widgets.ElectionLiveResultWidget
import election.ElectionLiveResultConfiguration.ElectionLiveResultItems
import election.ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultItemResult
import election.ElectionLiveResultConfiguration.ElectionLiveResultItems.ElectionLiveResultLink

class ElectionWidgetMapper(
    private val context: Context
) {

    fun toWidgetModel(
        widget: ElectionLiveResultWidget
    ): LiveResultElection = mapWidget(
        widget = widget
    )

    /**
     * For the vote count, voteCountActual picks the plural form, with null treated as 0. The raw
     * actual and total values are passed as format arguments, so a count of 1 out of 5 picks the
     * "one" form.
     */
    fun mapElection(
        item: ElectionLiveResultItems
    ): ElectionContent = ElectionContent(
        id = item.id,
        title = item.title,
        parliamentType = labelFor(
            context = context,
            type = item.parliamentType
        ),
        iconRes = iconFor(
            type = item.parliamentType
        ),
        voteCount = context.resources.getQuantityString(
            ElectionResources.election_parliament_vote_count,
            item.voteCountActual ?: 0,
            item.voteCountActual,
            item.voteCountTotal
        ),
        date = item.date?.formatTime(),
        link = item.link?.let {
            mapSummary(
                link = it
            )
        },
        // null entries are skipped
        items = item.results?.mapNotNull {
            it?.let { result ->
                mapParty(
                    item = result
                )
            }
        }
    )

    fun mapSummary(
        link: ElectionLiveResultLink
    ): ElectionLinkViewData = ElectionLinkViewData(
        label = link.label,
        type = link.type,
        value = link.value
    )

    /**
     * The result gets a percent suffix through string interpolation, so 23.5 becomes "23.5%". A
     * null result stays null instead of becoming "null%".
     */
    fun mapParty(
        item: ElectionLiveResultItemResult
    ): ElectionItem = ElectionItem(
        name = item.name,
        color = item.color.toColor(),
        result = item.result?.let { "$it%" }
    )

    /**
     * A null configuration or item list gives null contents, not an empty list.
     */
    fun mapWidget(
        widget: ElectionLiveResultWidget
    ): LiveResultElection = LiveResultElection(
        id = widget.id,
        contents = widget.configuration?.items?.map {
            mapElection(
                item = it
            )
        }
    )
}
