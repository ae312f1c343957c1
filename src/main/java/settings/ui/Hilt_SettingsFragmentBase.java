/*
 * Base fragment that injects dependencies into a SettingsFragment and hands out a Hilt-wrapped
 * context. Both onAttach overloads build the wrapper on first attach and then inject once through
 * the lazily created fragment component. getContext and onGetLayoutInflater route callers and
 * inflated views through wrapped contexts. The view model factory is wrapped so view models are
 * created through Hilt.
 */
package settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsFragmentBase extends Fragment
        implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            // The wrapper is built once from the host context at that moment; later attaches reuse
            // it, which is why onAttach requires the same activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix flag is disabled; getContext uses this to decide
            // whether a detached fragment returns null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled and no host context, null is returned as for a detached fragment;
        // otherwise the cached wrapper is returned, built now if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking builds the FragmentComponentManager once across threads.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching to a different activity than the one inside the cached wrapper fails this
        // check, since the wrapper and component would still point at the old host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone bound to the context from FragmentComponentManager.createContextWrapper. The original
        // inflater is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent())
                    .inject(((SettingsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
