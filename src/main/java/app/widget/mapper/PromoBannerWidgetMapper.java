/*
 * Converts a promo-banner widget API response into PromoBannerWidget. The configuration copies the
 * texts, URL and image fields, turns the theme into the client Theme through toTheme, and parses
 * the background colour with HexColorParser. Id, position and type pass through unchanged.
 */
package app.widget.mapper;

import be.galtavia.client.entity.widget.PromoBannerWidget;
import be.galtavia.client.entity.widget.PromoBannerWidgetConfiguration;
import be.galtavia.core.entities.page.widgets.GetWidgetPromoBannerApiResponse;

import app.color.HexColorParser;
import kotlin.NoWhenBranchMatchedException;

/**
 * Mapper for PromoBannerWidget.
 */
public final class PromoBannerWidgetMapper {

    public static PromoBannerWidgetConfiguration toPromoBannerConfiguration(GetWidgetPromoBannerApiResponse.Configuration configuration) {
        // The background colour is parsed unconditionally. The seventh constructor argument is
        // always null, and the image, its description and its format follow it.
        return new PromoBannerWidgetConfiguration(
                configuration.getTitle(),
                configuration.getText(),
                configuration.getUrlLabel(),
                configuration.getUrl(),
                toTheme(configuration.getTheme()),
                HexColorParser.parseHexColor(configuration.getBgcolor()),
                null,
                configuration.getImage(),
                configuration.getImageDescription(),
                configuration.getImageFormat()
        );
    }

    public static PromoBannerWidgetConfiguration.Theme toTheme(GetWidgetPromoBannerApiResponse.Configuration.Theme theme) {
        // Dark maps to DARK and Light maps to LIGHT. Any other constant throws
        // NoWhenBranchMatchedException, and a null theme throws a NullPointerException at the
        // switch.
        switch (theme) {
            case Dark:
                return PromoBannerWidgetConfiguration.Theme.DARK;
            case Light:
                return PromoBannerWidgetConfiguration.Theme.LIGHT;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static PromoBannerWidget toPromoBannerWidget(GetWidgetPromoBannerApiResponse widget) {
        // The configuration is mapped without a null check.
        return new PromoBannerWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toPromoBannerConfiguration(widget.getConfiguration())
        );
    }
}
