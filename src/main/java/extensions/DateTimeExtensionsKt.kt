/*
 * Parses a string into an OffsetDateTime, using ISO offset format unless another formatter is
 * passed; text that does not match throws DateTimeParseException.
 */
package extensions

import android.annotation.SuppressLint
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@SuppressLint("NewApi")
inline fun String.parseOffsetDateTime(formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME): OffsetDateTime {
    return OffsetDateTime.parse(this, formatter)
}

/** parseOffsetDateTime with its default ISO offset formatter. */
fun String.parseOffsetDateTimeWithDefaults(): OffsetDateTime = parseOffsetDateTime()
