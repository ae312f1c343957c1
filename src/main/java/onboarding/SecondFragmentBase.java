/*
 * Base fragment that connects an OnboardingIntroFragment to Hilt. Its FragmentComponentManager is
 * created on first use and yields the component that SecondFragmentInjector injects through.
 * Attaching first builds componentContext and then injects once. getContext, onGetLayoutInflater
 * and the ViewModel factory all route through Hilt wrappers. The three state fields at the end are
 * written on first attach and never reset by this class.
 */
package onboarding;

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

public abstract class SecondFragmentBase extends Fragment implements GeneratedComponentManager {
    public final Object componentLock = new Object();

    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public SecondFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: the test under componentLock keeps two racing threads from each
        // building a manager.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless wrapperRequired, taken from the first attached
        // context, is true; then the cached wrapper is returned.
        if (super.getContext() == null && !this.wrapperRequired) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reached from Fragment.onAttach(Context) when a host activity exists, so injection
        // usually completes here first. checkState throws IllegalStateException if an existing
        // wrapper belongs to a different activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater's context tied to this fragment,
        // separate from componentContext.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void injectFragment() {
        // The flag is set before injecting, so repeat attaches and a failed inject never inject
        // twice; the cast fails with ClassCastException unless this is an OnboardingIntroFragment.
        if (!injected) {
            injected = true;
            ((SecondFragmentInjector) generatedComponent()).inject((OnboardingIntroFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public ContextWrapper componentContext;
    public boolean wrapperRequired;
    public boolean injected = false;
}
