/*
 * Renders a search-city widget as one SearchCityWidgetView built from PlaylistWidgetMapper's view
 * data, with the navigator and LogEvent passed along unchanged.
 */
package app.widget;

import analytics.LogEvent;
import app.link.Link;
import app.ui2.AdapterItem2;
import app.widget2.SearchCityWidgetView;
import app.widgets.SearchCityWidget;
import kotlin.Unit;
import be.galtavia.navigation.Navigator;
import kotlin.jvm.functions.Function1;
import pages.ItemRenderContext;

import java.util.List;

public final class PlaylistWidgetRenderer implements WidgetRenderer<SearchCityWidget> {
    public final Navigator navigator;
    public final LogEvent resolver;

    public PlaylistWidgetRenderer(Navigator navigator, LogEvent resolver) {
        this.navigator = navigator;
        this.resolver = resolver;
    }

    /**
     * Exactly one item is appended per call; context and onLink are ignored, so any navigation
     * goes through the navigator given to the view.
     */
    @Override
    public void render(ItemRenderContext context, SearchCityWidget widget,
                       List<AdapterItem2<?, ?>> list, Function1<? super Link, Unit> onLink) {
        list.add(new SearchCityWidgetView(PlaylistWidgetMapper.mapPlaylistWidget(widget), navigator, resolver));
    }
}
