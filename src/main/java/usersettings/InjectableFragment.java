/*
 * Base fragment that ties a fragment to Hilt. It builds one FragmentComponentManager on first use
 * and wraps both the attached context and the layout inflater with it. It provides Hilt's
 * view-model factory and injects once per instance by handing itself as a DeleteAccountFragment to
 * FragmentInjector.inject. Both onAttach overloads call initContext before injectIfNeeded.
 */
package usersettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set on the first attach or getContext call and then kept, since initContext skips creation
     * once a wrapper exists.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detaching this returns null, except when the flag reports the fix disabled; then
        // the stored wrapper comes back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field lets the unlocked check see a finished manager, and the synchronized
     * recheck ensures racing first calls build only one.
     */
    public final FragmentComponentManager getComponentManager() {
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

    /**
     * An override can supply another manager; this runs at most once per fragment and only while
     * holding componentLock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeated attach the activity must match the one behind the stored wrapper, or
        // checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater returned here is cloned onto a context wrapped by FragmentComponentManager
        // for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once with the wrapper, since getContext consults it on every call.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so the other onAttach overload or a nested call does not
            // inject again. UnsafeCasts.unsafeCast(this) must yield a DeleteAccountFragment or the cast throws.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((DeleteAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }
}
