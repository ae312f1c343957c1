package app.settings;

import az.d0_2;

import b00.g_2;

import ez.d_2;

import kg.TextSize;

import z4.f_2;

public interface SettingsStore {
    final class PreferenceKeys {
        public static final PreferenceKeys INSTANCE = new PreferenceKeys();

        /**
         * Appearance and onboarding version are stored as integers and the CIM user agent as a
         * string. The names passed here identify stored entries, so renaming one stops reading
         * values saved under the old name.
         */
        public static final z4.d_2.a_2<Integer> APPEARANCE_KEY = f_2.d("appearance");
        public static final z4.d_2.a_2<Integer> ONBOARDING_VERSION_KEY = f_2.d("onboardingVersion");
        public static final z4.d_2.a_2<String> CIM_USER_AGENT_KEY = f_2.f("cimUserAgent");

        public final z4.d_2.a_2<Integer> getAppearanceKey() {
            return APPEARANCE_KEY;
        }

        public final z4.d_2.a_2<Integer> getOnboardingVersionKey() {
            return ONBOARDING_VERSION_KEY;
        }

        public final z4.d_2.a_2<String> getCimUserAgentKey() {
            return CIM_USER_AGENT_KEY;
        }
    }

    PreferenceKeys Companion = PreferenceKeys.INSTANCE;

    Object clearAll(d_2<? super d0_2> continuation);

    g_2<String> observeCimUserAgent();

    g_2<Integer> observeAppearance();

    /**
     * This exposes a boolean although the stored key holds an onboarding version; the
     * implementation decides how the integer maps to completion.
     */
    g_2<Boolean> observeOnboardingCompleted();

    g_2<TextSize> observeUserSettings();

    Object setAppearance(int appearance, d_2<? super d0_2> continuation);

    Object setCimUserAgent(String userAgent, d_2<? super d0_2> continuation);

    Object setUserSettings(TextSize textSize, d_2<? super d0_2> continuation);
}
