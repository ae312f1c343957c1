/*
 * Base fragment that connects an OnboardingNotificationsFragment to Hilt. A lazily created
 * FragmentComponentManager supplies the component, and attaching builds a context wrapper and then
 * injects once through FragmentInjector. getContext and onGetLayoutInflater return wrapped
 * contexts tied to this fragment, and the default ViewModel factory is wrapped so Hilt ViewModels
 * resolve. The wrapper and the injected flag are set on first attach and never reset here.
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

public abstract class FourthFragmentBase extends Fragment implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager once
     * componentLock's holder has assigned it.
     */
    public volatile FragmentComponentManager componentManager;

    public FourthFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Returns the {@link FragmentComponentManager} for this Fragment. */
    public final FragmentComponentManager getComponentManager() {
        // Checked again inside the lock, so concurrent first calls still produce one manager and
        // one component.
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
        // Returns null only when detached and wrapperRequired is false; otherwise it builds the
        // wrapper if needed and returns the cached one, even after detach.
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
        // initializeContext runs before injectFragment so the wrapper exists before injection
        // starts; both are no-ops if onAttach(Activity) already ran them through super.onAttach.
        initializeContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must wrap this same activity, or checkState throws
        // IllegalStateException; on first attach componentContext is null and the test passes.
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
        // The flag is set first, so later attaches and a failed inject both skip injection. The
        // cast throws ClassCastException unless this object is an OnboardingNotificationsFragment.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((OnboardingNotificationsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public ContextWrapper componentContext;
    public boolean wrapperRequired;
    public boolean injected = false;
}
