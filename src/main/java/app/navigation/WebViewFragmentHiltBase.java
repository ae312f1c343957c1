/*
 * Connects a Fragment to Hilt for DefaultWebViewFragment through a FragmentComponentManager made
 * on first use and a ContextWrapper built once from the host context. Both onAttach overloads
 * build the wrapper and then call inject, which runs a single time and passes this fragment to
 * WebViewFragmentInjector. getContext and onGetLayoutInflater both expose wrapped contexts.
 * onAttach(Activity) rejects reattachment to an activity other than the one the wrapper came from.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.defaultwebview.ui.DefaultWebViewFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DefaultWebViewFragment. It injects on attach and hands out a wrapped context instead of the
 * host's.
 */
public abstract class WebViewFragmentHiltBase extends Fragment implements GeneratedComponentManager {
    /**
     * Taken from FragmentGetContextFix when the wrapper is created; if true, getContext returns
     * the stored wrapper even when the host context is null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManagerField;
    /**
     * Stays set once built, which is what lets onAttach(Activity) compare a new activity against
     * the one behind it.
     */
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public WebViewFragmentHiltBase(int layoutId) {
        super(layoutId);
    }

    private void initializeContext() {
        // Guarded so the wrapper and the flag are computed once, however many times getContext or
        // onAttach call this.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked null test is the fast path; the locked retest keeps two threads from both
        // creating a manager.
        if (this.componentManagerField == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerField == null) {
                    this.componentManagerField = createComponentManager();
                }
            }
        }
        return this.componentManagerField;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment with the fix enabled returns null, matching Fragment; in any other
        // case the wrapper is created if missing and handed out.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects this fragment once through the generated component.
    public void inject() {
        // Marked before the call, so a second onAttach in the same attachment skips injection. The
        // cast needs the component to implement WebViewFragmentInjector and this to be a
        // DefaultWebViewFragment.
        if (!this.injected) {
            this.injected = true;
            ((WebViewFragmentInjector) generatedComponent()).injectWebViewFragment((DefaultWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // With no wrapper yet the check passes; with one, the wrapper's activity must be this
        // activity, or the check fails with the retained-fragment message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper exists before inject runs, so getContext returns it during injection.
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone bound to the context from FragmentComponentManager.createContextWrapper, and the superclass
        // inflater is left unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Like onAttach(Activity) but with no activity check; the injected flag prevents a repeat
        // injection.
        initializeContext();
        inject();
    }
}
