/*
 * Converts a radio-list widget API response into RadioListWidget. Each radio entry becomes a
 * WidgetRadio that pairs a channel from ChannelMapper with an optional schedule from
 * SchedulingMapper, keeping content order.
 */
package app.widget.mapper;

import be.galtavia.client.entity.media.WidgetRadio;
import be.galtavia.client.entity.widget.RadioListWidget;
import be.galtavia.core.entities.page.widgets.GetWidgetRadioListApiResponse;

import kotlin.collections.CollectionsKt;
import mapper.ChannelMapper;
import mapper.SchedulingMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for RadioListWidget.
 */
public final class RadioListWidgetMapper {

    public static WidgetRadio toRadio(GetWidgetRadioListApiResponse.Radio radio) {
        // The channel is always mapped, while a missing scheduling gives a WidgetRadio with a null
        // schedule.
        return new WidgetRadio(
                ChannelMapper.toChannel(radio.getChannel()),
                radio.getScheduling() != null ? SchedulingMapper.toScheduling(radio.getScheduling()) : null
        );
    }

    public static List<WidgetRadio> toRadios(List<GetWidgetRadioListApiResponse.Radio> radios) {
        // The result is presized to the input size, and a null list throws a NullPointerException
        // at the loop.
        ArrayList<WidgetRadio> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(radios, 10));
        for (GetWidgetRadioListApiResponse.Radio radio : radios) {
            result.add(toRadio(radio));
        }
        return result;
    }

    /**
     * Converts a {@link GetWidgetRadioListApiResponse} to a {@link RadioListWidget}.
     *
     * @param widget Widget to convert.
     * @return Converted RadioListWidget.
     */
    public static RadioListWidget toRadioListWidget(GetWidgetRadioListApiResponse widget) {
        // Content goes straight to toRadios, so it must be non-null.
        return new RadioListWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toRadios(widget.getContent())
        );
    }
}
