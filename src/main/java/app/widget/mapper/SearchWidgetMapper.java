/*
 * Converts a search widget API response into SearchWidget, copying id, position and type and
 * building a configuration from the search URL, the query parameter name and the additional
 * parameters.
 */
package app.widget.mapper;

import be.galtavia.core.entities.page.widgets.GetWidgetSearchApiResponse;

import app.widgets.SearchConfiguration;
import app.widgets.SearchWidget;

/**
 * Mapper for SearchWidget.
 */
public final class SearchWidgetMapper {

    public static SearchConfiguration toSearchConfiguration(GetWidgetSearchApiResponse.Configuration configuration) {
        // The additional parameters are passed through without conversion.
        return new SearchConfiguration(
                configuration.getSearchUrl(),
                configuration.getSearchParam(),
                configuration.getAdditionalParams()
        );
    }

    public static SearchWidget toSearchWidget(GetWidgetSearchApiResponse widget) {
        // The configuration is mapped without a null check.
        return new SearchWidget(
                widget.getId(),
                widget.getPosition(),
                widget.getType(),
                toSearchConfiguration(widget.getConfiguration())
        );
    }
}
