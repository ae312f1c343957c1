/*
 * Injects NewslettersFragment. On attach it wraps the host context through
 * FragmentComponentManager, then has the lazily created component inject this fragment a single
 * time. getContext returns that wrapper instead of the plain context, and onGetLayoutInflater
 * clones the inflater onto a wrapper tied to this fragment. View models are created through a
 * factory that DefaultViewModelFactories wraps around the base factory.
 */
package app.newsletters2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.newsletters.ui.NewslettersFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps its context for the generated component and injects
 * NewslettersFragment when attached.
 */
public abstract class NewslettersBaseFragment extends Fragment implements GeneratedComponentManager {
    public boolean injected = false;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is built;
     * getContext consults it when the base context is gone.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();

    public NewslettersBaseFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The wrapper and the flag are set only on the first call; later calls keep them, which is why
     * onAttach checks that a reattach comes from the same activity.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // With no base context and the flag false, the method returns null. Otherwise it builds
        // the wrapper if needed and returns it, so with the flag true an earlier wrapper is still
        // returned after the base context is gone.
        if (super.getContext() == null && !contextFixApplied)
            return null;
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Same double-checked locking as the activity: volatile field, a check outside the lock, then
     * a check inside it, so at most one manager is created.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = createComponentManager();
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
        ContextWrapper componentContext2 = componentContext;
        // An existing wrapper must resolve to this same activity; attaching to a different
        // activity fails the check.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper from the inflater and this fragment and returns a clone
        // of the inflater bound to it, leaving the original inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Both onAttach overloads set up the wrapper and then inject. The injected flag and the
     * one-time wrapper keep a second attach call from repeating either step.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((NewslettersFragmentInjector) generatedComponent()).injectNewslettersFragment((NewslettersFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
}
