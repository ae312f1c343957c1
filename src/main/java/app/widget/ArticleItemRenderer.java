/*
 * Renders an election live-result widget as exactly one list item: the held ElectionWidgetMapper
 * turns the widget into a widget model, and that model plus the navigator are wrapped in an
 * ElectionLiveResultWidgetView.
 */
package app.widget;

import app.election.mappers.ElectionWidgetMapper;
import app.link.Link;
import app.ui2.AdapterItem2;
import app.widget2.ElectionLiveResultWidgetView;
import app.widgets.ElectionLiveResultWidget;
import kotlin.Unit;
import be.galtavia.navigation.Navigator;
import kotlin.jvm.functions.Function1;
import pages.ItemRenderContext;

import java.util.List;

public final class ArticleItemRenderer implements WidgetRenderer<ElectionLiveResultWidget> {
    public final Navigator navigator;
    public final ElectionWidgetMapper itemFactory;

    public ArticleItemRenderer(Navigator navigator, ElectionWidgetMapper itemFactory) {
        this.navigator = navigator;
        this.itemFactory = itemFactory;
    }

    /**
     * Appends one item per call; the context and onLink arguments are not used, so navigation is
     * left to the navigator given to the view.
     */
    @Override
    public void render(ItemRenderContext context, ElectionLiveResultWidget widget,
                       List<AdapterItem2<?, ?>> list, Function1<? super Link, Unit> onLink) {
        list.add(new ElectionLiveResultWidgetView(itemFactory.toWidgetModel(widget), navigator));
    }
    
}
