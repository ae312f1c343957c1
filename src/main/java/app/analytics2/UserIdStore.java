/*
 * Loads a single user ID string once from the default shared preferences and hands it out under a
 * read-write lock. initStoreAsync queues the load on the analytics executor. getUserID instead
 * loads it on the calling thread if that has not happened yet, logging a warning first. The
 * volatile initialized flag is checked again under the write lock, so the load runs at most once
 * even when both paths race. Nothing in this class ever resets the flag.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the analytics user ID, loaded once from the default shared preferences.
 */
public final class UserIdStore {

    public static final UserIdStore instance = new UserIdStore();

    public static final String TAG = UserIdStore.class.getSimpleName();

    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static String userID;

    public static volatile boolean initialized;

    /**
     * Skips queuing when the ID is already loaded; a queued load that finds the flag set by the
     * time it runs does nothing.
     */
    public static final void initStoreAsync() {
        if (!initialized) {
            Executor worker = com.facebook.appevents.InternalAppEventsLogger.Companion.getAnalyticsExecutor();
            worker.execute(UserIdStore::initStore);
        }
    }

    public final void loadUserIDFromPrefs() {
        if (!initialized) {
            lock.writeLock().lock();
            try {
                // checked again under the write lock
                if (!initialized) {
                    Context context = com.facebook.FacebookSdk.getApplicationContext();
                    SharedPreferences sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(context);

                    // A missing key yields null, which getUserID then returns as the user ID.
                    userID = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);

                    initialized = true;
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    public static final String getUserID() {
        if (!initialized) {
            Log.w(TAG, "initStore should have been called before calling setUserID");
            instance.loadUserIDFromPrefs();
        }
        // The read lock keeps this read from overlapping the write in loadUserIDFromPrefs.
        lock.readLock().lock();
        try {
            return userID;
        } finally {
            lock.readLock().unlock();
        }
    }

    public static final void initStore() {
        instance.loadUserIDFromPrefs();
    }
}
