/*
 * Static helper that an injector can call to store a Navigator in a NewslettersFragment's
 * oldNavigator field.
 */
package app.newsletters2;

import androidx.annotation.NonNull;

import be.galtavia.navigation.Navigator;

import be.galtavia.newsletters.ui.NewslettersFragment;

public final class ActivityFieldSetter {
    public static void injectNavigator(@NonNull NewslettersFragment _target, @NonNull Navigator _value) {
        _target.oldNavigator = _value;
    }
}
