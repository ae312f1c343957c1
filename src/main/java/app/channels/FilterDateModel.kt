/*
 * Pairs a date with a today flag and string-resource day and month labels.
 */
package app.channels

import androidx.annotation.StringRes
import be.galtavia.pratik.RtbfDateTime

data class FilterDateModel(
    val date: RtbfDateTime,
    val isToday: Boolean,
    @StringRes val semanticDayLabel: Int,
    @StringRes val monthLabel: Int,
)
