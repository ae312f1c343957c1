/*
 * Gives a Fragment the Hilt wiring that injects a DefaultWebViewWithTopBarFragment. On attach,
 * initializeContext wraps the host context once through FragmentComponentManager. inject then
 * passes this fragment to TopBarWebViewFragmentInjector through the generated component of a
 * lazily built FragmentComponentManager. getContext returns that wrapper instead of the host
 * context, and onGetLayoutInflater clones the inflater onto a wrapper too. The wrapper is reused
 * across attachments, and onAttach(Activity) checks that it still belongs to the same activity.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TopBarWebViewFragmentHiltBase extends Fragment implements GeneratedComponentManager {
    /**
     * Read from FragmentGetContextFix only when the wrapper is first built; when true, getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManagerField;
    /**
     * Built once and never reset in this class, so a later attachment to a different activity
     * fails the check in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public TopBarWebViewFragmentHiltBase(int layoutId) {
        super(layoutId);
    }

    private void initializeContext() {
        // Acts only while no wrapper exists, so getContext and both onAttach overloads can call it
        // repeatedly without rebuilding the wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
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
        // With no host context and the fix enabled, null is returned just as Fragment would;
        // otherwise the wrapper is built if needed and returned.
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
        if (!this.injected) {
            // Set before injecting, so when both onAttach overloads run for one attachment, only
            // the first one injects.
            this.injected = true;
            ((TopBarWebViewFragmentInjector) generatedComponent()).injectTopBarFragment((DefaultWebViewWithTopBarFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attachment, when no wrapper exists yet, and on later ones only if
        // the wrapper's activity is this same activity; otherwise it fails with the message about
        // retained fragments.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before inject, so getContext already returns it while injection
        // runs.
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone makes inflated views use the context from FragmentComponentManager.createContextWrapper without altering the
        // superclass inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as onAttach(Activity) but without the same-activity check; the injected flag
        // keeps injection to a single run.
        initializeContext();
        inject();
    }
}
