/*
 * Converts a search-city widget into SearchCityViewData that holds the widget id and an optional
 * header built from the title, description and live flag of its configuration.
 */
package app.widget;

import app.search.SearchCityViewData;
import app.widgets.SearchCityConfiguration;
import app.widgets.SearchCityWidget;

public final class PlaylistWidgetMapper {

    public static final SearchCityViewData mapPlaylistWidget(SearchCityWidget playlistWidget) {
        return buildPlaylistWidget(playlistWidget);
    }

    public static final SearchCityViewData.Configuration mapPlaylistHeader(SearchCityConfiguration searchCityConfiguration) {
        return new SearchCityViewData.Configuration(searchCityConfiguration.getTitle(), searchCityConfiguration.getDescription(), searchCityConfiguration.isLive());
    }

    public static final SearchCityViewData buildPlaylistWidget(SearchCityWidget playlistWidget) {
        SearchCityConfiguration configuration = playlistWidget.getConfiguration();
        // A null configuration gives view data with a null header instead of failing;
        // mapPlaylistWidget only delegates here.
        return new SearchCityViewData(playlistWidget.getId(), configuration != null ? mapPlaylistHeader(configuration) : null);
    }
}
