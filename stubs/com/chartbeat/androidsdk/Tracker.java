// Stand-in for the Chartbeat Android SDK tracker (com.chartbeat.androidsdk.Tracker): records setup, views, sections, authors, user state and scroll positions.
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nothing leaves the process in this stub: each call only stores its arguments in static fields,
 * and some print a [chartbeat] line. The Chartbeat SDK reports the tracked views to its servers.
 */
public final class Tracker {

    /** One tracked page view. */
    public static final class View {
        public final String title;
        public final String url;

        View(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public String toString() {
            return title + " <" + url + ">";
        }
    }

    private static String accountId;
    private static String domain;
    private static final List<View> views = new ArrayList<>();
    private static List<String> sections = Collections.emptyList();
    private static List<String> authors = Collections.emptyList();
    private static String userState = "anonymous";
    private static boolean paused;
    private static int interactions;
    private static int[] lastPosition;

    private Tracker() {
    }

    public static synchronized void setupTracker(String accountId, String domain, Context context) {
        Tracker.accountId = accountId;
        Tracker.domain = domain;
        System.out.println("[chartbeat] setup " + accountId + " " + domain);
    }

    public static synchronized void trackView(Context context, String viewId, String viewTitle) {
        views.add(new View(viewTitle, viewId));
        paused = false;
        System.out.println("[chartbeat] view " + viewTitle + " " + viewId);
    }

    public static synchronized void setSections(List<String> sections) {
        Tracker.sections = new ArrayList<>(sections);
    }

    public static synchronized void setAuthors(List<String> authors) {
        Tracker.authors = new ArrayList<>(authors);
    }

    public static synchronized void pauseTracker() {
        paused = true;
    }

    public static synchronized void setUserAnonymous() {
        userState = "anonymous";
    }

    public static synchronized void setUserLoggedIn() {
        userState = "logged_in";
    }

    public static synchronized void setUserPaid() {
        userState = "paid";
    }

    public static synchronized void userInteracted() {
        interactions++;
    }

    public static synchronized void setPosition(int scrollPositionTop, int scrollWindowHeight,
                                                int totalContentHeight, int fullyRenderedDocWidth) {
        lastPosition = new int[]{scrollPositionTop, scrollWindowHeight, totalContentHeight, fullyRenderedDocWidth};
    }

    // What the tracker was given, for tests and the start output.

    public static synchronized String getAccountId() {
        return accountId;
    }

    public static synchronized String getDomain() {
        return domain;
    }

    public static synchronized List<View> getViews() {
        return Collections.unmodifiableList(new ArrayList<>(views));
    }

    public static synchronized List<String> getSections() {
        return sections;
    }

    public static synchronized List<String> getAuthors() {
        return authors;
    }

    public static synchronized String getUserState() {
        return userState;
    }

    public static synchronized boolean isPaused() {
        return paused;
    }

    public static synchronized int getInteractions() {
        return interactions;
    }

    public static synchronized int[] getLastPosition() {
        return lastPosition == null ? null : lastPosition.clone();
    }

    public static synchronized void reset() {
        accountId = null;
        domain = null;
        views.clear();
        sections = Collections.emptyList();
        authors = Collections.emptyList();
        userState = "anonymous";
        paused = false;
        interactions = 0;
        lastPosition = null;
    }
}
