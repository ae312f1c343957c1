// Stand-in for a Firebase Performance trace (Trace): keeps its attributes and start/stop times and reports itself when stopped.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.FirebasePerformance;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Trace {

    private final String name;
    private final FirebasePerformance owner;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startNanos = -1;
    private long stopNanos = -1;

    public Trace(String name, FirebasePerformance owner) {
        this.name = name;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (startNanos < 0) startNanos = System.nanoTime();
    }

    public synchronized void stop() {
        if (startNanos < 0 || stopNanos >= 0) return;
        stopNanos = System.nanoTime();
        owner.record(this);
    }

    public synchronized void putAttribute(String attribute, String value) {
        // Firebase Performance caps a trace at five attributes, with names up to 40 and values up
        // to 100 characters. This stub stores any attribute.
        attributes.put(attribute, value);
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public synchronized boolean isStarted() {
        return startNanos >= 0;
    }

    public synchronized boolean isStopped() {
        return stopNanos >= 0;
    }

    public synchronized long getDurationMillis() {
        return stopNanos < 0 ? -1 : (stopNanos - startNanos) / 1_000_000L;
    }
}
