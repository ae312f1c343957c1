/*
 * Formats a past timestamp as a short French phrase relative to now, choosing by minutes elapsed
 * and by the gap in calendar days; the clock can be passed in.
 */
package app.ui2

import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

object RelativeDateFormatter {
    private val hourFormatter = DateTimeFormatter.ofPattern("H'h'mm", Locale.FRENCH)
    private val dayMonthFormatter = DateTimeFormatter.ofPattern("d MMMM", Locale.FRENCH)
    private val dayMonthYearFormatter =
        DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.FRENCH)

    fun format(
        dateTime: OffsetDateTime,
        clock: Clock = Clock.systemDefaultZone(),
    ): String = formatter(dateTime, OffsetDateTime.now(clock))

    private fun formatter(
        dateTime: OffsetDateTime,
        now: OffsetDateTime
    ): String {
        val minutes: Long = ChronoUnit.MINUTES.between(dateTime, now)
        // MINUTES.between truncates, so anything less than two minutes old, or a few seconds
        // ahead, gives 0 or 1.
        if (minutes == 0L || minutes == 1L) return "Il y a une minute"

        // Each value keeps its own offset for its date, so 23:50 yesterday seen at 00:10 reads
        // "Hier à 23h50" even though only 20 minutes passed, because this branch comes first.
        val dateDayGap = ChronoUnit.DAYS.between(
            dateTime.toLocalDate(),
            now.toLocalDate()
        )
        return when {
            dateDayGap == 1L -> "Hier à ${hourFormatter.format(dateTime)}"
            // On the same day, 2 to 59 minutes reads as minutes, e.g. 45 gives "Il y a 45
            // minutes", and older times show only the hour, e.g. 9h05.
            dateDayGap == 0L && minutes in 2L..59L -> "Il y a $minutes minutes"
            dateDayGap == 0L -> hourFormatter.format(dateTime)
            // Older dates show day and month within the same year, e.g. "3 mars", and add the year
            // otherwise.
            dateTime.year == now.year -> dayMonthFormatter.format(dateTime)
            else -> dayMonthYearFormatter.format(dateTime)
        }
    }
}
