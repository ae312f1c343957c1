package app.widget.mapper;

import be.galtavia.client.entity.widget.TvLiveWidget;
import be.galtavia.core.entities.page.widgets.GetWidgetTvLiveApiResponse;

import mapper.SchedulingMapper;

/**
 * Mapper for TvLiveWidget.
 */
public final class TvLiveWidgetMapper {

    /**
     * Converts a {@link GetWidgetTvLiveApiResponse} to a {@link TvLiveWidget}.
     *
     * @param widget Widget to convert.
     * @return Converted TvLiveWidget.
     */
    public static TvLiveWidget toTvLiveWidget(GetWidgetTvLiveApiResponse widget) {
        // This widget has no configuration. Its content goes to SchedulingMapper with no null
        // check here.
        return new TvLiveWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                SchedulingMapper.toSchedulings(widget.getContent())
        );
    }
}
