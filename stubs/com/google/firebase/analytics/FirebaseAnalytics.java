// Stand-in for Firebase Analytics (FirebaseAnalytics): records each event (name and parameters), the user id and the screens in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<LoggedEvent> events = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    static FirebaseAnalytics shared() {
        return INSTANCE;
    }

    /**
     * Firebase Analytics uploads events and offers no way to read them back. This stub keeps a
     * copy of each event and prints it to standard output.
     */
    public synchronized void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new LoggedEvent(name, copy));
        if (Event.SCREEN_VIEW.equals(name) && copy.getString(Param.SCREEN_NAME) != null) {
            screens.add(copy.getString(Param.SCREEN_NAME));
        }
        System.out.println("[firebase-analytics] event " + name + " " + copy);
    }

    public synchronized void setUserId(String id) {
        userId = id;
        System.out.println("[firebase-analytics] user id " + id);
    }

    /**
     * The public FirebaseAnalytics class has no such getter.
     */
    public synchronized String getUserId() {
        return userId;
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized List<String> getScreens() {
        return Collections.unmodifiableList(new ArrayList<>(screens));
    }

    /** Forgets what was recorded (for tests). */
    public synchronized void clear() {
        events.clear();
        screens.clear();
        userId = null;
    }
}
