// Stand-in for the Gemius audience measurement SDK: records what it is given to measure (setup, page views, stream player events) in memory and prints each as a [gemius] line.
package com.gemius.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Gemius {

    private static final List<String> events = new ArrayList<>();

    private Gemius() {
    }

    /** Measures one event, such as "page view ..." or "play ...". */
    public static synchronized void send(String event) {
        events.add(event);
        System.out.println("[gemius] " + event);
    }

    // What was measured, for tests and the start output.

    public static synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static synchronized void reset() {
        events.clear();
    }
}
