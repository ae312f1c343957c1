/*
 * Maps a parliament type to its icon drawable and its localized label. Both functions fall back to
 * the federal resources when the type is null or not matched, so callers always get a resource.
 */
package app.election.mappers

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.layout2.DrawableResources
import app.resources4.CommonResources
import election.ElectionResultConfiguration.ParliamentType

/**
 * Returns a drawable resource id. A null type, or any type not listed, draws the federal icon.
 */
@DrawableRes
fun iconFor(
    type: ParliamentType?
): Int = when (type) {
    ParliamentType.Federal -> DrawableResources.icon_be_parliament
    ParliamentType.Brussels -> DrawableResources.icon_bx_parliament
    ParliamentType.Walloon -> DrawableResources.icon_wa_parliament
    ParliamentType.Flemish -> DrawableResources.icon_vl_parliament
    ParliamentType.German -> DrawableResources.icon_ob_parliament
    ParliamentType.European -> DrawableResources.icon_ue_parliament
    else -> DrawableResources.icon_be_parliament
}

fun labelFor(
    context: Context,
    type: ParliamentType?
): String {
    // The string id is chosen first and then resolved through the given Context, so the label
    // follows that Context's locale. A null type reads as the federal label.
    @StringRes val stringRes: Int = when (type) {
        ParliamentType.Federal -> CommonResources.election_parliament_federal
        ParliamentType.Brussels -> CommonResources.election_parliament_brussels
        ParliamentType.Walloon -> CommonResources.election_parliament_walloon
        ParliamentType.Flemish -> CommonResources.election_parliament_flemish
        ParliamentType.German -> CommonResources.election_parliament_german
        ParliamentType.European -> CommonResources.election_parliament_european
        else -> CommonResources.election_parliament_federal
    }
    return context.getString(stringRes)
}
