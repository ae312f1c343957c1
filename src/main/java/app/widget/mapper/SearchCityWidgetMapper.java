/*
 * Converts a search-city widget API response into SearchCityWidget, copying id, position and type
 * and building a configuration from title, text and the live flag.
 */
package app.widget.mapper;

import be.galtavia.core.entities.page.widgets.GetWidgetSearchCityApiResponse;

import app.widgets.SearchCityConfiguration;
import app.widgets.SearchCityWidget;

/**
 * Mapper for SearchCityWidget.
 */
public final class SearchCityWidgetMapper {

    public static SearchCityConfiguration toSearchCityConfiguration(GetWidgetSearchCityApiResponse.Configuration configuration) {
        // Values are copied as given, and isLive is passed through without a default.
        return new SearchCityConfiguration(
                configuration.getTitle(),
                configuration.getText(),
                configuration.isLive()
        );
    }

    public static SearchCityWidget toSearchCityWidget(GetWidgetSearchCityApiResponse widget) {
        // The configuration is mapped without a null check.
        return new SearchCityWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toSearchCityConfiguration(widget.getConfiguration())
        );
    }
}
