/*
 * Wraps an OffsetDateTime in an immutable value that exposes its calendar fields and returns a new
 * instance for every shift or field change. It formats itself as an ISO 8601 string or as HH:mm.
 * Comparison, equality and hashing use only the wall-clock fields from year to second, and ignore
 * both the offset and fractions of a second. The companion is also the Parcelable CREATOR. It
 * builds instances from an ISO string, an OffsetDateTime, epoch millis or the current time, and it
 * restores parcelled values from the Gson JSON written by writeToParcel.
 */
package be.galtavia.pratik

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import extensions.JsonSerializationException
import extensions.toJsonOrNull
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A simplified date time object that can represent itself in milliseconds since Jan 1, 1970 and as an ISO 8601 string.
 * It has enough information to easily insert the time in a human readable text string.
 */
class RtbfDateTime private constructor(private val dateTime: OffsetDateTime = OffsetDateTime.now()) :
    Parcelable {
    enum class WeekDay {
        Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday;
    }
    enum class MonthName {
        January, February, March, April, May, June, July, August, September, October, November, December
    }

    /**
     * These fields are read once from dateTime at construction. Each derived instance computes its
     * own.
     */
    val year = dateTime.year
    private val month = dateTime.monthValue
    val monthName = DateTimeMapper.getToRtbfMonth(dateTime.month)

    val day = dateTime.dayOfMonth
    val weekDay = DateTimeMapper.getToRtbfDayOfWeek(dateTime.dayOfWeek)

    val hour = dateTime.hour

    val minute = dateTime.minute

    private val second = dateTime.second

    private val offset = dateTime.offset.toString().replace(":", "")

    /**
     * Compares field by field from year down to second, so values with different offsets are
     * ordered by wall clock. For example, 10:00+02:00 compares greater than 09:30+00:00, although
     * it is the earlier instant.
     */
    operator fun compareTo(other: RtbfDateTime): Int {
        return when {
            year < other.year -> -1
            year > other.year -> 1
            month < other.month -> -1
            month > other.month -> 1
            day < other.day -> -1
            day > other.day -> 1
            hour < other.hour -> -1
            hour > other.hour -> 1
            minute < other.minute -> -1
            minute > other.minute -> 1
            second < other.second -> -1
            second > other.second -> 1
            else -> 0
        }
    }

    /**
     * Takes the millisecond gap from the current time back to this value, turns it into whole
     * seconds through Instant, then divides by 60 and drops any partial minute. A gap of 150000 ms
     * gives 150 s, and so 2. A value in the future gives zero or a negative count.
     */
    fun minutesSince(): Long {
        return (Instant.ofEpochMilli(CREATOR.now().toEpochMillis() - toEpochMillis()).epochSecond / 60)
    }

    fun plusHours(hours: Int) = plusHours(hours.toLong())
    fun plusHours(hours: Long): RtbfDateTime = RtbfDateTime(dateTime.plusHours(hours))

    fun plusSeconds(seconds: Int) = plusSeconds(seconds.toLong())
    fun plusSeconds(seconds: Long): RtbfDateTime = RtbfDateTime(dateTime.plusSeconds(seconds))

    /**
     * Each step builds a new instance. The defaults give midnight of the same day, but the
     * nanosecond part of dateTime is kept.
     */
    fun withTime(hour: Int = 0, minute: Int = 0, second: Int = 0): RtbfDateTime {
        return this
            .withHour(hour)
            .withMinute(minute)
            .withSecond(second)
    }

    /**
     * The result does not depend on this instance. It is the current time with its hour, minute
     * and second set to their own values.
     */
    fun now(): RtbfDateTime {
        val now = CREATOR.now()
        return now.withTime(now.hour, now.minute, now.second)
    }

    /**
     * Calendar time in milliseconds since January 1, 1970 0:00:00 GMT
     */
    fun toEpochMillis() = dateTime.toInstant().toEpochMilli()

    /**
     * The XX pattern writes the offset without a colon, such as +0200, and writes a zero offset as
     * Z. Fractions of a second are dropped.
     */
    fun toIsoString(): String = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssXX").format(dateTime)

    /**
     * Pads each part to two digits, so 9 h 5 min gives 09:05.
     */
    fun formatTime(): String {
        return StringBuilder()
            .append(hour.toString().padStart(2, '0'))
            .append(":")
            .append(minute.toString().padStart(2, '0'))
            .toString()
    }

    fun tomorrow(): RtbfDateTime = RtbfDateTime(dateTime.plusDays(1))

    fun withHour(hour: Int): RtbfDateTime {
        return RtbfDateTime(dateTime.withHour(hour))
    }

    fun withMinute(minute: Int): RtbfDateTime {
        return RtbfDateTime(dateTime.withMinute(minute))
    }

    fun withSecond(second: Int): RtbfDateTime {
        return RtbfDateTime(dateTime.withSecond(second))
    }

    fun yesterday(): RtbfDateTime {
        return RtbfDateTime(dateTime.minusDays(1))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the same six fields as compareTo and hashCode, so values that are equal here also
     * compare as 0 and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RtbfDateTime

        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + hour.hashCode()
        result = 31 * result + minute.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return "RtbfDateTime(year=$year, month=$month, day=$day, hour=$hour, minute=$minute, second=$second)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val json = dateTime.toJsonOrNull()
        dest.writeString(json)
    }

    companion object CREATOR : Parcelable.Creator<RtbfDateTime> {
        override fun createFromParcel(parcel: Parcel): RtbfDateTime {
            // A null string fails at the !! before any parsing.
            val json = parcel.readString()!!
            // Any Gson failure is rethrown as a JsonSerializationException that keeps the cause.
            val dateTime = try {
                Gson().fromJson(json, OffsetDateTime::class.java)
            } catch (e: Exception) {
                throw JsonSerializationException("Unable to deserialize Json to ${OffsetDateTime::class.java}", e)
            }
            return RtbfDateTime(dateTime)
        }

        /**
         * Accepts only text with an explicit offset, such as ...T10:15:30+01:00. Any other input
         * makes OffsetDateTime.parse throw.
         */
        fun parse(iso8601DateTimeString: String): RtbfDateTime {
            return from(
                OffsetDateTime
                    .parse(iso8601DateTimeString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            )
        }

        fun from(offsetDateTime: OffsetDateTime) = RtbfDateTime(offsetDateTime)

        /**
         * Creates a date time in the system default zone from milliseconds since the epoch.
         */
        fun fromEpochMillis(millis: Long): RtbfDateTime {
            // The offset is the one the system default zone has at that instant.
            val dateTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
            return RtbfDateTime(dateTime)
        }

        override fun newArray(size: Int): Array<RtbfDateTime?> {
            return arrayOfNulls(size)
        }

        /**
         * Relies on the constructor's default, OffsetDateTime.now(), which reads the system clock
         * in the default zone.
         */
        fun now() = RtbfDateTime()
    }
}
