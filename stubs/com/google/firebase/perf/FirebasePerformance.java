// Stand-in for Firebase Performance Monitoring (FirebasePerformance): hands out traces and records each finished one.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private final List<Trace> finished = new ArrayList<>();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name, this);
    }

    /** Called by a trace when it stops. */
    public synchronized void record(Trace trace) {
        // Firebase Performance uploads stopped traces. This stub keeps each one in memory and
        // prints it.
        finished.add(trace);
        System.out.println("[firebase-perf] trace " + trace.getName() + " " + trace.getAttributes()
                + " " + trace.getDurationMillis() + " ms");
    }

    public synchronized List<Trace> getFinishedTraces() {
        return Collections.unmodifiableList(new ArrayList<>(finished));
    }

    public synchronized void clear() {
        finished.clear();
    }
}
