/*
 * Composables that build an article caption row: a date text, then, when the duration gives at
 * least one minute, a separator, content-type icon and minute count. The date shows the elapsed
 * minutes when the item is under an hour old, and otherwise a full French date and time.
 */
package app.readingtime

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.readingTimeCaptionText
import app.icons.sand700Icon8
import app.icons.Separator
import app.search.CardArticleViewData.ContentType
import article.icons.toIcon
import be.galtavia.pratik.RtbfDateTime
import extensions.toFilterMonthRes

@Composable
fun elapsedReadingTimeText(
    dateTime: RtbfDateTime,
    duration: Int,
    type: ContentType,
) {
    readingTimeText(elapsedDateTimeText(dateTime), duration, type)
}

@Composable
private fun readingDuration(
    duration: Int,
    type: ContentType,
) {
    // Integer division by 60, so 150 gives 2 and any value below 60 gives 0, which hides the
    // separator, icon and minute text.
    val minutes = duration.toMinutes()

    if (minutes > 0) {
        Separator()
        Row(
            modifier = Modifier.padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            sand700Icon8(
                iconType = type.toIcon(),
                contentDescription = null,
                padding = PaddingValues(end = 4.dp),
            )
            readingTimeCaptionText("$minutes min")
        }
    }
}

@Composable
private fun readingTimeText(
    dateTime: String,
    duration: Int,
    type: ContentType,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        readingTimeCaptionText(
            text = dateTime,
            padding = PaddingValues(end = 4.dp),
        )
        readingDuration(duration, type)
    }
}

@Composable
private fun elapsedDateTimeText(date: RtbfDateTime): String {
    val min = date.minutesSince()
    // Only 1 to 59 minutes gets the relative text; 0, negative values or an hour or more fall back
    // to the full date.
    return when (min in 1..59) {
        true -> "Il y a $min min"
        false -> fullDateTimeText(date)
    }
}

@Composable
private fun fullDateTimeText(time: RtbfDateTime): String {
    val month = stringResource(time.monthName.toFilterMonthRes())
    // With day 5, hour 9 and minute 7 this yields "5 <month> <year> à 09h07", as the hour and
    // minute are zero-padded to two digits.
    return "${time.day} $month ${time.year} à " +
        "${time.hour.twoDigits()}h${time.minute.twoDigits()}"
}

private fun Int.toMinutes(): Int = this / 60

private fun Int.twoDigits(): String = "%02d".format(this)
