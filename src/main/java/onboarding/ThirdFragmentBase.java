/*
 * Base fragment that connects an OnboardingLoginFragment to Hilt. A FragmentComponentManager made
 * on first use supplies the component. onAttach creates a context wrapper and then injects once
 * through ThirdFragmentInjector. getContext and onGetLayoutInflater return contexts wrapped for
 * this fragment, and the ViewModel factory is wrapped so Hilt ViewModels resolve.
 * componentContext, wrapperRequired and injected keep their first-attach values for the fragment's
 * lifetime.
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

public abstract class ThirdFragmentBase extends Fragment implements GeneratedComponentManager {
    public final Object componentLock = new Object();

    /**
     * Volatile so the unlocked first check in getComponentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ThirdFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Returns the {@link FragmentComponentManager} for this Fragment. */
    public final FragmentComponentManager getComponentManager() {
        // Rechecked under componentLock so that only one of several racing callers creates the
        // manager.
        if ( componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if ( componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return  componentManager;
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
        // Null when detached and wrapperRequired is false; when it is true, the wrapper cached at
        // first attach is returned even after detach.
        if (super.getContext() == null && ! wrapperRequired) {
            return null;
        }
        initializeContext();
        return  componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeContext() {
        if ( componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only alongside the first wrapper, so it reflects the context of the first
            // attach.
            wrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // On a normal attach this overload runs from Fragment.onAttach(Context), so injection
        // happens here before the outer overload's own calls. checkState throws
        // IllegalStateException if an earlier wrapper points at another activity.
        Preconditions.checkState( componentContext == null || FragmentComponentManager.findActivity( componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not " + "be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return  layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void injectFragment() {
        // injected goes true before injecting, so repeat attaches and a throwing inject do not
        // inject again. The cast throws ClassCastException unless this is an
        // OnboardingLoginFragment.
        if (!injected) {
            injected = true;
            ((ThirdFragmentInjector) generatedComponent())
                    .inject((OnboardingLoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public ContextWrapper componentContext;
    public boolean wrapperRequired;

    public boolean injected = false;
}
