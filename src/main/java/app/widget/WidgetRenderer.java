/*
 * Contract shared by the widget renderers here: render appends the items for one widget of type T
 * to the caller's list.
 */
package app.widget;

import app.link.Link;
import app.ui2.AdapterItem2;
import app.widgets.Widget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pages.ItemRenderContext;

import java.util.List;

public interface WidgetRenderer<T extends Widget> {
    void render(ItemRenderContext context, T widget, List<AdapterItem2<?, ?>> list, Function1<? super Link, Unit> onLink);
}
