/*
 * Contract that hands one string and a string-keyed value map to an implementation on each call.
 */
package analytics3;

import java.util.Map;

public interface AnalyticsTracker {
    void track(String str, Map<String, ? extends Object> map);
}
