/*
 * Base fragment that mirrors the Hilt activity setup. On either onAttach it wraps the host context
 * with FragmentComponentManager.createContextWrapper and injects itself once, through the
 * generated component, as a NavigationFragment. getContext returns that wrapper rather than the
 * raw context. The component manager is created lazily under a lock.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.navigation.NavigationFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built;
     * when true, getContext keeps returning the wrapper after the base context becomes null.
     */
    public boolean componentContextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltFragmentBase(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void initContext() {
        // The wrapper is built only once and later calls keep it, which is why onAttach(Activity)
        // checks that it still resolves to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag is false; with the flag
        // true, the stored wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field, so only one FragmentComponentManager is
        // created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach passes only when the existing wrapper resolves to the same activity; a
        // fragment reattached to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from FragmentComponentManager.createContextWrapper, so views inflated here use it
        // instead of the plain activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a second onAttach does not inject again.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((NavigationFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
