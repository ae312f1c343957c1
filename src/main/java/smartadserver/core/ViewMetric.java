package smartadserver.core;

import java.util.Arrays;
import java.util.List;

/**
 * View metrics constants that currently supported the SDK
 */
public enum ViewMetric {

    VIEWCOUNT("viewcount");

    public static final List<ViewMetric> SUPPORTED_EVENTS = Arrays.asList(
            VIEWCOUNT);

    public static final List<ViewMetric> NON_CONSUMABLE_EVENTS = Arrays.asList(
        /*nothing*/);

    public static final List<ViewMetric> CONSUMABLE_EVENTS = Arrays.asList(
            VIEWCOUNT);

    public static final List<ViewMetric> VIEWABILITY_METRICS = Arrays.asList(
            VIEWCOUNT);
    
    private final String metricName;

    ViewMetric(String metricName) {
        this.metricName = metricName;
    }

    /**
     * Return the enum constant from the string representation of that enum
     */
    public static ViewMetric enumValueFromMetricName(String metricName) {
        for (ViewMetric event : ViewMetric.values()) {
            if (event.toString().equalsIgnoreCase(metricName))
                return event;
        }
        return null;
    }

    /**
     * Return an human readable string representation of that enum
     */
    public String toString() {
        return metricName;
    }
}
