/*
 * Base Fragment that wires Hilt injection into an AudioPlayerFragment. On attach, injectIfNeeded
 * wraps the host context with FragmentComponentManager.createContextWrapper, and inject then casts
 * the generated component to PlayerInjector and injects the fragment once. getContext hands out
 * that wrapper, and onGetLayoutInflater clones the inflater around a wrapper as well. The
 * component manager is built on first use under componentLock, so concurrent callers of
 * generatedComponent share one manager.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.audioplayer.AudioPlayerFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Built on first need by injectIfNeeded and then kept; onAttach(Activity) uses it to check
     * that a later attach comes from the same activity.
     */
    public ContextWrapper baseContext;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext still
     * returns the wrapper even after the superclass context has become null.
     */
    public boolean needsInjection;

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Does nothing once baseContext is set, so the wrapper and the flag are captured only on the
     * first call and later attaches reuse them.
     */
    private void injectIfNeeded() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to DefaultViewModelFactories.getFragmentFactory, and the result is used instead.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach the superclass context is null; unless the fix-disabled flag is set, null
        // is returned rather than the kept wrapper.
        if (super.getContext() == null && !this.needsInjection) {
            return null;
        }
        injectIfNeeded();
        return this.baseContext;
    }

    /**
     * Double-checked locking: a volatile read outside the lock and a second check inside, so
     * createComponentManager runs at most once even under concurrent calls.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Passes on the first attach because baseContext is null; on a later attach the wrapper's
        // activity must be this same activity, otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from FragmentComponentManager.createContextWrapper, so views inflated for this
        // fragment use that context instead of the inflater's own.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /**
     * The injected flag makes repeated attaches inject only once; the cast assumes the runtime
     * class is AudioPlayerFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PlayerInjector) generatedComponent()).injectPlayer((AudioPlayerFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
