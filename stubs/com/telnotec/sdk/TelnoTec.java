// Stand-in for the TelnoTec push SDK (com.telnotec.sdk.TelnoTec): records tags, user id, subscription and properties; delivers a notification-open broadcast on request.
package com.telnotec.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TelnoTec {

    public static final String ACTION_NOTIFICATION_WILL_OPEN = "telnotecNotificationWillOpen";
    public static final String EXTRA_NOTIFICATION_TYPE = "telnotecNotificationType";
    public static final String EXTRA_RECEIVED_PUSH_NOTIFICATION = "telnotecReceivedPushNotification";

    private static final Set<String> tags = new LinkedHashSet<>();
    private static final Map<String, Object> properties = new LinkedHashMap<>();
    private static String userId;
    private static boolean subscribed;

    private TelnoTec() {
    }

    public static synchronized void addTag(String tag) {
        tags.add(tag);
    }

    public static synchronized void removeTag(String tag) {
        tags.remove(tag);
    }

    public static synchronized void removeAllTags() {
        tags.clear();
    }

    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    public static synchronized void setUserId(String id) {
        userId = id;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized void subscribeToNotifications() {
        subscribed = true;
    }

    public static synchronized void unsubscribeFromNotifications() {
        subscribed = false;
    }

    public static synchronized boolean isSubscribed() {
        return subscribed;
    }

    /** Merges the given properties into the installation's properties. */
    public static synchronized void putProperties(JSONObject values) {
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            properties.put(key, values.opt(key));
        }
    }

    public static synchronized Map<String, Object> getProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(properties));
    }

    /**
     * Sends the local broadcast that the SDK sends when the user opens a notification. Only a test
     * (or a debug tool) calls this; type is e.g. "standard" or "data", pushNotification the
     * received push as an Intent (extras such as "articleID"), or null.
     */
    public static void deliverNotificationOpen(Context context, String type, Intent pushNotification) {
        Intent intent = new Intent(ACTION_NOTIFICATION_WILL_OPEN);
        intent.putExtra(EXTRA_NOTIFICATION_TYPE, type);
        if (pushNotification != null) {
            intent.putExtra(EXTRA_RECEIVED_PUSH_NOTIFICATION, pushNotification);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
    }

    public static synchronized void reset() {
        tags.clear();
        properties.clear();
        userId = null;
        subscribed = false;
    }
}
