/*
 * Gives a bottom sheet dialog fragment a Hilt fragment component. Either onAttach overload wraps
 * the host context once through ensureContext and then calls injectIfNeeded. injectIfNeeded casts
 * the lazily built component to EpgDayFragmentInjector, so the concrete subclass must be a
 * FilterBottomSheet. getContext and onGetLayoutInflater hand out Hilt context wrappers instead of
 * the raw host context, and the ViewModel factory is wrapped by Hilt's fragment factory.
 */
package app.epg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.epg.FilterBottomSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Bottom sheet base that wraps its Context through FragmentComponentManager and injects the FilterBottomSheet only
 * once, on attach.
 */
public abstract class EpgBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * volatile, so getComponentManager's double-checked creation is seen fully built by other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created on the first ensureContext call and kept afterwards, so a later onAttach(Activity)
     * can compare its activity against the new one.
     */
    public ContextWrapper componentContext;
    /**
     * Read by getContext to decide whether a fragment with no host context still returns the
     * wrapper.
     */
    public boolean injectionDisabled;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before any attach, super.getContext() is null and injectionDisabled is false,
        // so null is returned. Once attached, the stored wrapper is returned instead.
        if (super.getContext() == null && !injectionDisabled) {return null;} else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The lock is taken only while no manager exists, and the inner recheck prevents a second
     * creation by a thread that was waiting on the lock.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {componentManager = createComponentManager();}
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {return new FragmentComponentManager(this);}

    @SuppressWarnings("unused")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper wrapper = componentContext;
        // An already wrapped context must belong to the same activity
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should" + " not be retained.");
        // On a repeated attach this does nothing, so the wrapper from the first attach is kept.
        ensureContext();
        injectIfNeeded();
    }

    @SuppressWarnings("unused")
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The default inflater is cloned around a Hilt wrapper, so views inflated through it get
        // the fragment's component context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so whichever onAttach overload runs second skips
        // injection.
        if (!injected) {
            injected = true;
            ((EpgDayFragmentInjector) generatedComponent()).inject(((FilterBottomSheet) UnsafeCasts.unsafeCast(this)));
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Uses super.getContext() because the overridden getContext calls back into this method and
     * would otherwise recurse.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper, from the same host context.
            injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
