/*
 * Holds the shared default filter values and the two loop ranges that DayFilterFactory uses to
 * build its day lists; each static field has a matching static getter.
 */
package app.filter;

import app.channels.ScheduleWindow;
import app.channels.TrackType;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import java.util.List;

public final class FilterDefaults {

    /**
     * Default id list in fixed order, built with listOf, so callers should treat it as read-only.
     */
    public static final List<Integer> defaultIds = CollectionsKt.listOf(1, 33, 3);
    public static final ScheduleWindow defaultTimeFilter = ScheduleWindow.Now;
    public static final TrackType defaultCategory = TrackType.All;
    /**
     * Loop bounds for DayFilterFactory.buildYesterdayFilters, which runs from getFirst() to getLast()
     * inclusive.
     */
    public static final IntRange morningRange = new IntRange(0, 9);
    /**
     * Loop bounds for DayFilterFactory.buildTomorrowFilters, which runs from getFirst() to getLast() inclusive.
     */
    public static final IntRange dayRange = new IntRange(0, 12);

    public static final List<Integer> getDefaultIds() {
        return FilterDefaults.defaultIds;
    }

    public static final TrackType getDefaultCategory() {
        return FilterDefaults.defaultCategory;
    }

    public static final ScheduleWindow getDefaultTimeFilter() {
        return FilterDefaults.defaultTimeFilter;
    }

    /**
     * Both ranges are inclusive, so dayRange yields 13 entries after today and morningRange yields
     * 10 entries before today.
     */
    public static final IntRange getDayRange() {
        return FilterDefaults.dayRange;
    }

    public static final IntRange getMorningRange() {
        return FilterDefaults.morningRange;
    }
}
