/*
 * Keeps an ordered list of menu providers and fans each menu callback out to them, running the
 * invalidate callback whenever that list changes. A provider can be tied to a Lifecycle through a
 * LifecycleBinding: the plain binding removes it on ON_DESTROY, and the state-based binding adds
 * it on reaching the target state and drops it on leaving that state. providerToLifecycle holds at
 * most one binding per provider, and every rebind unbinds the old observer first.
 */
package ui.gesture;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final Map<MenuProvider, LifecycleBinding> providerToLifecycle = new HashMap<>();
    /**
     * Copy-on-write list, so each dispatch iterates a snapshot and a provider may add or remove
     * providers mid-dispatch without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    public final Runnable invalidateMenuCallback;

    public MenuHostHelper(Runnable runnable) {
        this.invalidateMenuCallback = runnable;
    }

    public void addMenuProvider(MenuProvider menuProvider) {
        this.menuProviders.add(menuProvider);
        this.invalidateMenuCallback.run();
    }

    /**
     * Adds the provider at once, then replaces any earlier binding with one that only reacts to
     * ON_DESTROY.
     */
    public void addMenuProvider(MenuProvider menuProvider, LifecycleOwner lifecycleOwner) {
        addMenuProvider(menuProvider);
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        LifecycleBinding remove = this.providerToLifecycle.remove(menuProvider);
        if (remove != null) {
            remove.unbind();
        }
        this.providerToLifecycle.put(menuProvider, new LifecycleBinding(lifecycle, (lifecycleOwner1, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(menuProvider);
            }
        }));
    }

    /**
     * Does not add the provider now: it is added on upTo(state), ON_START for STARTED, and taken
     * out on downFrom(state), ON_STOP for STARTED. addObserver replays events up to the current
     * state, so an owner that is already started adds the provider at once.
     */
    @SuppressLint("LambdaLast")
    public void addMenuProvider(MenuProvider menuProvider, LifecycleOwner lifecycleOwner, Lifecycle.State state) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        LifecycleBinding remove = this.providerToLifecycle.remove(menuProvider);
        if (remove != null) {
            remove.unbind();
        }
        this.providerToLifecycle.put(menuProvider, new LifecycleBinding(lifecycle, (lifecycleOwner2, event) -> {
            if (event == Lifecycle.Event.upTo(state)) {
                addMenuProvider(menuProvider);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(menuProvider);
            } else if (event == Lifecycle.Event.downFrom(state)) {
                // Leaving the state removes only the list entry; the binding stays, so the next
                // upTo event adds the provider again.
                menuProviders.remove(menuProvider);
                invalidateMenuCallback.run();
            }
        }));
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onCreateMenu(menu, menuInflater);
        }
    }

    public void onPrepareMenu(Menu menu) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onPrepareMenu(menu);
        }
    }

    /**
     * Stops at the first provider that returns true, so earlier providers take precedence.
     */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            if (it.next().onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(Menu menu) {
        Iterator<MenuProvider> it = this.menuProviders.iterator();
        while (it.hasNext()) {
            it.next().onMenuClosed(menu);
        }
    }

    /**
     * For a provider that was never added, nothing is removed but the invalidate callback still
     * runs.
     */
    public void removeMenuProvider(MenuProvider menuProvider) {
        this.menuProviders.remove(menuProvider);
        LifecycleBinding remove = this.providerToLifecycle.remove(menuProvider);
        if (remove != null) {
            remove.unbind();
        }
        this.invalidateMenuCallback.run();
    }

    public static class LifecycleBinding {
        public final Lifecycle lifecycle;
        public LifecycleEventObserver observer;

        public LifecycleBinding(Lifecycle lifecycle, LifecycleEventObserver lifecycleEventObserver) {
            this.lifecycle = lifecycle;
            this.observer = lifecycleEventObserver;
            // Registering in the constructor starts observing as soon as the binding exists;
            // unbind is the only way to detach it.
            lifecycle.addObserver(lifecycleEventObserver);
        }

        public void unbind() {
            this.lifecycle.removeObserver(this.observer);
            this.observer = null;
        }
    }
}
