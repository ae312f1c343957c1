/*
 * Turns RtbfDateTime values into user-facing text by mapping week days and month names to
 * TimeFilterResources string ids. The @file:JvmName annotation makes Java callers reach these
 * functions through a class named DateTimeExtensionsKt.
 */
@file:JvmName("DateTimeExtensionsKt")
package extensions

import android.content.Context
import app.resources2.TimeFilterResources
import be.galtavia.pratik.RtbfDateTime

/**
 * Builds the day, the localized month name and the year, separated by single spaces; the month
 * text comes from toFilterMonthRes and Context.getString, so it follows the context's locale.
 */
inline fun RtbfDateTime.toLocalizedString(context: Context): String {
    return "$day ${context.getString(monthName.toFilterMonthRes())} $year"
}

/**
 * This when expression has no else branch, so it compiles only while every WeekDay is listed; a
 * new constant needs its own resource id here.
 */
inline fun RtbfDateTime.WeekDay.toFilterDayRes(): Int {
    return when (this) {
        RtbfDateTime.WeekDay.Monday -> TimeFilterResources.time_filter_day_monday
        RtbfDateTime.WeekDay.Tuesday -> TimeFilterResources.time_filter_day_tuesday
        RtbfDateTime.WeekDay.Wednesday -> TimeFilterResources.time_filter_day_wednesday
        RtbfDateTime.WeekDay.Thursday -> TimeFilterResources.time_filter_day_thursday
        RtbfDateTime.WeekDay.Friday -> TimeFilterResources.time_filter_day_friday
        RtbfDateTime.WeekDay.Saturday -> TimeFilterResources.time_filter_day_saturday
        RtbfDateTime.WeekDay.Sunday -> TimeFilterResources.time_filter_day_sunday
    }
}

/**
 * Same pattern as toFilterDayRes, with one resource id per MonthName; toLocalizedString uses it.
 */
inline fun RtbfDateTime.MonthName.toFilterMonthRes(): Int {
    return when (this) {
        RtbfDateTime.MonthName.January -> TimeFilterResources.time_filter_month_january
        RtbfDateTime.MonthName.February -> TimeFilterResources.time_filter_month_february
        RtbfDateTime.MonthName.March -> TimeFilterResources.time_filter_month_march
        RtbfDateTime.MonthName.April -> TimeFilterResources.time_filter_month_april
        RtbfDateTime.MonthName.May -> TimeFilterResources.time_filter_month_may
        RtbfDateTime.MonthName.June -> TimeFilterResources.time_filter_month_june
        RtbfDateTime.MonthName.July -> TimeFilterResources.time_filter_month_july
        RtbfDateTime.MonthName.August -> TimeFilterResources.time_filter_month_august
        RtbfDateTime.MonthName.September -> TimeFilterResources.time_filter_month_september
        RtbfDateTime.MonthName.October -> TimeFilterResources.time_filter_month_october
        RtbfDateTime.MonthName.November -> TimeFilterResources.time_filter_month_november
        RtbfDateTime.MonthName.December -> TimeFilterResources.time_filter_month_december
    }
}
