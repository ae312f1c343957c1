/*
 * Renders a weather widget as one WeatherWidgetItem holding the model from WeatherWidgetMapper,
 * the navigator and the ThemeStyleSource.
 */
package app.widget;

import app.link.Link;
import app.ui2.AdapterItem2;
import app.widget2.WeatherWidgetItem;
import app.widgets.WeatherWidget;
import kotlin.Unit;
import be.galtavia.navigation.Navigator;
import kotlin.jvm.functions.Function1;
import pages.ItemRenderContext;
import userpreferences.ThemeStyleSource;

import java.util.List;

public final class WeatherWidgetRenderer implements WidgetRenderer<WeatherWidget> {

    public final Navigator navigator;
    public final ThemeStyleSource tracker;

    public WeatherWidgetRenderer(Navigator navigator, ThemeStyleSource tracker) {
        this.navigator = navigator;
        this.tracker = tracker;
    }

    /**
     * The mapping runs on each call, so any exception from WeatherWidgetMapper, such as a city
     * with no forecasts, propagates out of render and nothing is appended.
     */
    @Override
    public void render(ItemRenderContext context,
                       WeatherWidget widget,
                       List<AdapterItem2<?, ?>> list,
                       Function1<? super Link, Unit> onLink) {
        list.add(new WeatherWidgetItem(WeatherWidgetMapper.mapWeatherWidget(widget), navigator, tracker));
    }

}
