package pages2;

import app.media2.WidgetType;
import bz.s_2;

import java.util.List;

public final class LiveUpdatesWidgets {
    private static final List<WidgetType> widgets;

    static {
        // Built once when the class loads; every getWidgets call returns this same instance.
        widgets = s_2.e(WidgetType.WidgetElectionLiveUpdatesFull);
    }

    public static final List getWidgets() {
        return widgets;
    }
}
