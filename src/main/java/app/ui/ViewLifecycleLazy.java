/*
 * Lazy value scoped to a fragment's view. The first getValue runs the initializer, caches the
 * result and observes the current view lifecycle; ON_DESTROY drops the cache, so the next access
 * builds a fresh value.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewLifecycleLazy<T> implements Lazy<T>, LifecycleEventObserver {
    public T cachedValue;
    public final Fragment fragment;
    public final Function0<T> initializer;

    public ViewLifecycleLazy(Fragment fragment, Function0<? extends T> aVar) {
        this.fragment = fragment;
        this.initializer = (Function0<T>) aVar;
    }

    @Override
    public T getValue() {
        T t = this.cachedValue;
        // Null doubles as "not initialized", so an initializer that returns null runs again on
        // every call.
        if (t == null) {
            t = this.initializer.invoke();
            this.cachedValue = t;
            // getViewLifecycleOwner requires an existing view, so the first getValue must happen
            // while the fragment has one.
            this.fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        }
        return t;
    }

    @Override
    public boolean isInitialized() {
        return this.cachedValue != null;
    }

    @Override
    public String toString() {
        return String.valueOf(this.cachedValue);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.cachedValue = null;
        }
    }
}
