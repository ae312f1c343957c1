/*
 * Describes a preferences-backed settings store. Reads are exposed as Flows for observing, and
 * writes have the compiled shape of Kotlin suspend functions: a trailing Continuation and an
 * Object return. The nested PreferenceKeys holds the DataStore keys and is reachable through the
 * Companion field.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.textsize.TextSize;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SettingsStore {
    final class PreferenceKeys {
        public static final PreferenceKeys INSTANCE = new PreferenceKeys();

        /**
         * Preferences entries are matched by key name and type, so renaming one of these strings
         * leaves values stored under the old name unread.
         */
        public static final Preferences.Key<Integer> APPEARANCE_KEY = PreferencesKeys.intKey("appearance");
        public static final Preferences.Key<Integer> ONBOARDING_VERSION_KEY = PreferencesKeys.intKey("onboardingVersion");
        public static final Preferences.Key<String> CIM_USER_AGENT_KEY = PreferencesKeys.stringKey("cimUserAgent");

        public final Preferences.Key<Integer> getAppearanceKey() {
            return APPEARANCE_KEY;
        }

        public final Preferences.Key<Integer> getOnboardingVersionKey() {
            return ONBOARDING_VERSION_KEY;
        }

        public final Preferences.Key<String> getCimUserAgentKey() {
            return CIM_USER_AGENT_KEY;
        }
    }

    PreferenceKeys Companion = PreferenceKeys.INSTANCE;

    /**
     * From Java, a caller passes a Continuation and gets back either the result or a suspension
     * marker.
     */
    Object clearAll(Continuation<? super Unit> continuation);

    Flow<String> observeCimUserAgent();

    Flow<Integer> observeAppearance();

    Flow<Boolean> observeOnboardingCompleted();

    Flow<TextSize> observeUserSettings();

    Object setAppearance(int appearance, Continuation<? super Unit> continuation);

    Object setCimUserAgent(String userAgent, Continuation<? super Unit> continuation);

    Object setUserSettings(TextSize textSize, Continuation<? super Unit> continuation);
}
