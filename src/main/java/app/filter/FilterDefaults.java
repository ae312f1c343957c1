package app.filter;

import app.channels.ScheduleWindow;
import app.channels.TrackType;
import bz.s_2;
import tz.j_2;

import java.util.List;

/**
 * Default filter values shared through static getters.
 */
public final class FilterDefaults {

    public static final List<Integer> defaultIds = s_2.p(1, 33, 3);
    public static final ScheduleWindow defaultTimeFilter = ScheduleWindow.Now;
    public static final TrackType defaultCategory = TrackType.All;
    /**
     * Loop bounds for DayFilterFactory.buildYesterdayFilters, which runs from l() to m()
     * inclusive.
     */
    public static final j_2 morningRange = new j_2(0, 9);
    /**
     * Loop bounds for DayFilterFactory.buildTomorrowFilters, which runs from l() to m() inclusive.
     */
    public static final j_2 dayRange = new j_2(0, 12);

    public static final List<Integer> getDefaultIds() {
        return FilterDefaults.defaultIds;
    }

    public static final TrackType getDefaultCategory() {
        return FilterDefaults.defaultCategory;
    }

    public static final ScheduleWindow getDefaultTimeFilter() {
        return FilterDefaults.defaultTimeFilter;
    }

    public static final j_2 getDayRange() {
        return FilterDefaults.dayRange;
    }

    public static final j_2 getMorningRange() {
        return FilterDefaults.morningRange;
    }
}
