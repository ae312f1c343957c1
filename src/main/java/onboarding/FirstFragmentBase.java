/*
 * Base fragment that connects an OnboardingHomeFragment to Hilt. A FragmentComponentManager
 * created on first use supplies the component. Each onAttach builds a context wrapper and then
 * injects once through FirstFragmentInjector. getContext, onGetLayoutInflater and the ViewModel
 * factory all hand out wrapped versions, so lookups go through this fragment's component.
 * componentContext, wrapperRequired and injected are set once, and this class never resets them.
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

public abstract class FirstFragmentBase extends Fragment implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager;
     * componentLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;

    public FirstFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Returns the {@link FragmentComponentManager} for this Fragment. */
    public final FragmentComponentManager getComponentManager() {
        // The second null test under the lock stops two threads from each building a manager.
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached with wrapperRequired false this returns null; if the first attach set
        // wrapperRequired true, the cached wrapper is still returned after detach.
        if (super.getContext() == null && !wrapperRequired) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // Fragment.onAttach(Context) calls this overload when the host has an activity, so on a
        // normal attach injection happens here and the outer overload's calls find the work
        // already done. checkState throws IllegalStateException if a wrapper from an earlier
        // attach belongs to another activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void injectFragment() {
        // injected is raised before injecting, so a repeat attach or a throwing inject never
        // injects twice. The cast throws ClassCastException unless this object is an
        // OnboardingHomeFragment.
        if (!injected) {
            injected = true;
            ((FirstFragmentInjector) generatedComponent()).inject((OnboardingHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public ContextWrapper componentContext;
    public boolean wrapperRequired;
    public boolean injected = false;
}
