package notifications;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Lists the push notification categories. Each one is tied to its own DataStore boolean key, so
 * settings can store one flag per category.
 */
public enum NotificationCategory {

    /**
     * The key strings are what gets persisted, so changing one stops reading the values saved
     * under the old name.
     */
    Elections(PreferencesKeys.booleanKey("prefPushEnabledElection")),
    Info(PreferencesKeys.booleanKey("prefPushEnabledInfo")),
    Sport(PreferencesKeys.booleanKey("prefPushEnabledSport")),
    LocalNews(PreferencesKeys.booleanKey("prefPushEnabledLocalNews")),
    Culture(PreferencesKeys.booleanKey("prefPushEnabledCulture")),
    Environment(PreferencesKeys.booleanKey("prefPushEnabledEnvironment")),
    Science(PreferencesKeys.booleanKey("prefPushEnabledScience")),
    WellBeing(PreferencesKeys.booleanKey("prefPushEnabledWellBeing")),
    PracticalLife(PreferencesKeys.booleanKey("prefPushEnabledPracticalLife"));

    /**
     * Built once from values(), so getEntries returns one shared list instead of a new array copy
     * on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Preferences.Key<Boolean> preferenceKey;

    NotificationCategory(Preferences.Key<Boolean> preferenceKey) {
        this.preferenceKey = preferenceKey;
    }

    public static EnumEntries<NotificationCategory> getEntries() {
        return $ENTRIES;
    }

    public final Preferences.Key<Boolean> getPreferenceKey() {
        return preferenceKey;
    }
}
