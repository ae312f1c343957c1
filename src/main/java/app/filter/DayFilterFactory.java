package app.filter;

import app.channels.FilterDateModel;
import app.resources2.TimeFilterResources;
import be.galtavia.pratik.RtbfDateTime;
import kotlin.collections.CollectionsKt;
import extensions.DateTimeExtensionsKt;
import kotlin.ranges.IntProgression;

import java.util.ArrayList;
import java.util.List;

public final class DayFilterFactory {

    /**
     * One entry per index from getFirst() to getLast() inclusive, each one day after the last, starting
     * tomorrow.
     */
    public final List<FilterDateModel> buildTomorrowFilters(RtbfDateTime now) {
        List<FilterDateModel> filters = new ArrayList<>();
        IntProgression dayRange = FilterDefaults.getDayRange();

        RtbfDateTime date = null;
        for (int i = dayRange.getFirst(); i <= dayRange.getLast(); i++) {
            // Step one day on from the previous entry, falling back to a step from now
            RtbfDateTime next = (date != null) ? date.tomorrow() : null;
            // date is null only on the first pass, so the first entry is now.tomorrow().
            date = (next != null) ? next : now.tomorrow();
            // Only index 0 gets the "tomorrow" label; later entries are labelled by weekday.
            filters.add(
                    new FilterDateModel(
                            date,
                            false,
                            i == 0 ? TimeFilterResources.time_filter_semantic_day_tomorrow : DateTimeExtensionsKt.toFilterDayRes(date.getWeekDay()),
                            DateTimeExtensionsKt.toFilterMonthRes(date.getMonthName())
                    )
            );
        }
        return filters;
    }

    /**
     * Mirrors buildTomorrowFilters, stepping back from yesterday; entries are built newest first
     * and go through CollectionsKt.reversed before return.
     */
    public final List<FilterDateModel> buildYesterdayFilters(RtbfDateTime now) {
        List<FilterDateModel> filters = new ArrayList<>();
        IntProgression morningRange = FilterDefaults.getMorningRange();

        RtbfDateTime date = null;
        for (int i = morningRange.getFirst(); i <= morningRange.getLast(); i++) {
            // Step one day back from the previous entry, falling back to a step from now
            RtbfDateTime previous = (date != null) ? date.yesterday() : null;
            // The first pass, with date still null, starts from now.yesterday().
            date = (previous != null) ? previous : now.yesterday();
            filters.add(
                    new FilterDateModel(
                            date,
                            false,
                            i == 0 ? TimeFilterResources.time_filter_semantic_day_yesterday : DateTimeExtensionsKt.toFilterDayRes(date.getWeekDay()),
                            DateTimeExtensionsKt.toFilterMonthRes(date.getMonthName())
                    )
            );
        }
        return CollectionsKt.reversed(filters);
    }

    /**
     * The only entry built with the flag set to true.
     */
    public final List<FilterDateModel> buildTodayFilter(RtbfDateTime now) {
        return CollectionsKt.listOf(
                new FilterDateModel(
                        now,
                        true,
                        TimeFilterResources.time_filter_semantic_day_today,
                        DateTimeExtensionsKt.toFilterMonthRes(now.getMonthName())
                )
        );
    }

    public final List<FilterDateModel> buildFilters() {
        // now is read once so all three lists count from the same instant.
        RtbfDateTime now = RtbfDateTime.CREATOR.now();
        // Lists are passed in the order yesterday, today, tomorrow.
        return CollectionsKt.plus(
                CollectionsKt.plus(
                        buildYesterdayFilters(now),
                        buildTodayFilter(now)
                ),
                buildTomorrowFilters(now)
        );
    }
}
