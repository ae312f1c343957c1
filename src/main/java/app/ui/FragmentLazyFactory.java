/*
 * Creates a lazy value tied to a fragment's view lifecycle, backed by ViewLifecycleLazy.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class FragmentLazyFactory {
    public static final <T> Lazy<T> viewLifecycleLazy(Fragment fragment, Function0<? extends T> function0) {
        return new ViewLifecycleLazy<>(fragment, function0);
    }
}
