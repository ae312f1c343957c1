/*
 * Implements EventRepository by copying an event's values into an Android Bundle and logging it to
 * Firebase Analytics under the given name. Boxed integral types are widened to long and floating
 * types to double, so Firebase gets numbers; every other value, including null, is stored as a
 * string. The work runs synchronously and returns Unit without suspending.
 */
package analytics;

import android.os.Bundle;

import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.Continuation;

import java.util.Map;

import tracker.EventRepository;

public final class FirebaseEventTracker implements EventRepository {

    /**
     * Looked up once per tracker instance from the Firebase singleton.
     */
    public final FirebaseAnalytics analytics = com.google.firebase.analytics.AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE);

    @Override
    public Object logEvent(String eventName, Map<String, ? extends Object> eventValues, Continuation<? super Unit> continuation) {
        // Sized for the number of entries, since each entry becomes exactly one bundle key.
        Bundle bundle = new Bundle(eventValues.size());
        for (Map.Entry<String, ? extends Object> entry : eventValues.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // We first try to convert to a number
            if (value instanceof Byte) {
                bundle.putLong(key, ((Number) value).byteValue());
            } else if (value instanceof Short) {
                bundle.putLong(key, ((Number) value).shortValue());
            } else if (value instanceof Integer) {
                bundle.putLong(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Float) {
                // The float is widened to double, so 0.1f arrives as 0.10000000149011612.
                bundle.putDouble(key, ((Number) value).floatValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else {
                // A null value is still written under its key, as a null string.
                bundle.putString(key, value != null ? value.toString() : null);
            }
        }
        analytics.logEvent(eventName, bundle);
        return Unit.INSTANCE;
    }
}
