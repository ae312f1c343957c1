package app.widget.mapper;

import be.galtavia.client.entity.widget.TwoActionsBannerWidget;
import be.galtavia.client.entity.widget.TwoActionsBannerWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetTwoActionsBannerApiResponse;

import app.color.HexColorParser;
import linkmapping.LinkMapper;
import mapper.LogoMapper;

/**
 * Mapper for TwoActionsBannerWidget.
 */
public final class TwoActionsBannerWidgetMapper {

    /**
     * Colors, logo and both links are optional and map to null when absent. Both links go through
     * the same LinkMapper. Title, description, donation URL and challenge URL are copied
     * unchanged.
     */
    public static TwoActionsBannerWidgetConfiguration toTwoActionsBannerConfiguration(GetTwoActionsBannerApiResponse.Configuration configuration) {
        return new TwoActionsBannerWidgetConfiguration(
                configuration.getTitle(),
                configuration.getDescription(),
                configuration.getTextColor() != null
                        ? HexColorParser.parseHexColor(configuration.getTextColor())
                        : null,
                configuration.getBackgroundColor() != null
                        ? HexColorParser.parseHexColor(configuration.getBackgroundColor())
                        : null,
                configuration.getLogo() != null
                        ? LogoMapper.toLogo(configuration.getLogo())
                        : null,
                configuration.getDonationUrl(),
                configuration.getChallengeUrl(),
                configuration.getLink() != null
                        ? LinkMapper.toLink(configuration.getLink())
                        : null,
                configuration.getSecondaryLink() != null
                        ? LinkMapper.toLink(configuration.getSecondaryLink())
                        : null
        );
    }

    /**
     * A missing configuration gives a widget with a null configuration instead of failing.
     */
    public static TwoActionsBannerWidget toTwoActionsBannerWidget(GetTwoActionsBannerApiResponse widget) {
        return new TwoActionsBannerWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                widget.getConfiguration() != null
                        ? toTwoActionsBannerConfiguration(widget.getConfiguration())
                        : null
        );
    }

}
