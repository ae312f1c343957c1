/*
 * Binds each widget kind to the type string that identifies it, stored in the type field and
 * returned by getType. The constants are ordered by name, not by the number inside their string.
 */
package app.media2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetType {
    /**
     * Every string in this list is distinct. A lookup that scans getEntries and compares getType
     * against a string therefore finds at most one constant.
     */
    WidgetArticleList("WIDGET_TYPE_589"),
    WidgetElectionLiveUpdatesFull("WIDGET_TYPE_620"),
    WidgetElectionLiveUpdatesMini("WIDGET_TYPE_621"),
    WidgetElectionResultsMini("WIDGET_TYPE_618"),
    WidgetHotTopics("WIDGET_TYPE_517"),
    WidgetLoginBanner("WIDGET_TYPE_630"),
    WidgetMedia("WIDGET_TYPE_504"),
    WidgetNavigation("WIDGET_TYPE_607"),
    WidgetNewsletters("WIDGET_TYPE_464"),
    WidgetPopularArticleList("WIDGET_TYPE_590"),
    WidgetPromoBanner("WIDGET_TYPE_496"),
    WidgetRadioList("WIDGET_TYPE_591"),
    WidgetRecommended("WIDGET_TYPE_603"),
    WidgetSearch("WIDGET_TYPE_613"),
    WidgetSearchCity("WIDGET_TYPE_627"),
    WidgetTvLive("WIDGET_TYPE_592"),
    WidgetVivaForLife("WIDGET_TYPE_594"),
    WidgetWeather("WIDGET_TYPE_614"),
    WidgetWhiteLabel("WIDGET_TYPE_609");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    private WidgetType(String type) {
        this.type = type;
    }

    public static EnumEntries<WidgetType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
