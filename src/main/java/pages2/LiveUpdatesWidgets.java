/*
 * Holds a fixed list of the widget types used for live updates, built once when the class loads.
 */
package pages2;

import app.media2.WidgetType;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class LiveUpdatesWidgets {
    private static final List<WidgetType> widgets;

    static {
        widgets = CollectionsKt.listOf(WidgetType.WidgetElectionLiveUpdatesFull);
    }

    /**
     * Returns the shared list itself.
     */
    public static final List getWidgets() {
        return widgets;
    }
}
