/*
 * Declares operations in the Kotlin suspend calling convention: each takes a Continuation last and
 * returns Object, which is either the result or a suspension marker. They show a preferences
 * screen or a notice on a FragmentActivity and fetch the preferences title, and there is also an
 * initialize hook; DefaultImpls lets callers omit the dialog tag.
 */
package app.consent2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PreferencesNavigator {

    Object showPreferences(
            @NonNull FragmentActivity _activity,
            @Nullable String _dialogTag,
            @NonNull Continuation<? super Unit> _callback
    );

    Object showNotice(
            @NonNull FragmentActivity _activity,
            @NonNull Continuation<? super Unit> _callback
    );

    Object getPreferencesTitle(@NonNull Continuation<? super String> _callback);

    void initialize();

    /**
     * Bridge for calls to showPreferences that leave the dialog tag at its default (null).
     */
    final class DefaultImpls {
        public static Object showPreferences$default(PreferencesNavigator _navigator, FragmentActivity _activity, String _dialogTag, Continuation _callback, int _mask, Object _superCall) {
            // A non-null super-call marker is rejected, so this bridge only dispatches through the
            // given navigator instance.
            if (_superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPreferences");
            }
            // Bit 2 of the mask marks the tag as omitted: mask 2 passes null, while mask 0 passes
            // the caller's tag; other bits are ignored.
            return _navigator.showPreferences(_activity, (_mask & 2) != 0 ? null : _dialogTag, _callback);
        }
    }
}
