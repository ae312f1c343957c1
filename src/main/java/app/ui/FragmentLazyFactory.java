package app.ui;

import androidx.fragment.app.Fragment;

import az.k_2;
import nz.a_2;

public final class FragmentLazyFactory {
    /**
     * The value is rebuilt after each view destruction, as in ViewLifecycleLazy.
     */
    public static final <T> k_2<T> viewLifecycleLazy(Fragment fragment, a_2<? extends T> function0) {
        return new ViewLifecycleLazy<>(fragment, function0);
    }
}
