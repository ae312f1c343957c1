/*
 * Converts a navigation widget API response into NavigationWidget, reusing HotTopicsWidgetMapper
 * for the layout type and the folder list. Hex colour strings go through HexColorParser only when
 * present, and the background and channel are mapped only when set. Id, position and type pass
 * through unchanged.
 */
package app.widget.mapper;

import be.galtavia.client.entity.widget.NavigationWidget;
import be.galtavia.client.entity.widget.NavigationWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetWidgetNavigationApiResponse;

import app.color.HexColorParser;
import mapper.ChannelMapper;

/**
 * Mapper for NavigationWidget.
 */
public final class NavigationWidgetMapper {

    /**
     * A background with no colour maps to a Background holding null, not to a null background.
     */
    public static NavigationWidgetConfiguration.Background toBackground(GetWidgetNavigationApiResponse.Configuration.Background background) {
        return new NavigationWidgetConfiguration.Background(
                background.getColor() != null ? HexColorParser.parseHexColor(background.getColor()) : null
        );
    }

    public static NavigationWidgetConfiguration toNavigationConfiguration(GetWidgetNavigationApiResponse.Configuration configuration) {
        // bgcolor and background are independent: either may be set, and each missing one becomes
        // null. Layout and folders are handed to HotTopicsWidgetMapper without a null check here.
        return new NavigationWidgetConfiguration(
                configuration.getTitle(),
                HotTopicsWidgetMapper.toLayoutType(configuration.getLayout()),
                HotTopicsWidgetMapper.toHotTopics(configuration.getFolders()),
                configuration.getBgcolor() != null ? HexColorParser.parseHexColor(configuration.getBgcolor()) : null,
                configuration.getBackground() != null ? toBackground(configuration.getBackground()) : null,
                configuration.getChannel() != null ? ChannelMapper.toNavigationChannel(configuration.getChannel()) : null
        );
    }

    /**
     * The configuration is mapped without a null check.
     */
    public static NavigationWidget toNavigationWidget(GetWidgetNavigationApiResponse widget) {
        return new NavigationWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toNavigationConfiguration(widget.getConfiguration())
        );
    }
}
