/*
 * On attach, androidx Fragment.onAttach(Context) calls onAttach(Activity), so the Activity
 * overload runs first: it checks the host, builds the context wrapper and injects. The Context
 * overload then repeats both calls, which the null check in ensureContext and the injected flag
 * turn into no-ops. Afterwards getContext and onGetLayoutInflater hand out the wrapped context,
 * and getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's fragment
 * factory.
 */
package archive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.archive.ArchiveFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ArchiveFragment: wraps its context and injects it once through the object from generatedComponent().
 */
public abstract class ArchiveBaseFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
     * getContext keeps returning the existing wrapper after super.getContext() becomes null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public ArchiveBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null, so the wrapper and flag come from the first
            // context seen and later attaches do not rebuild them.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and contextInjected is false, so
        // this returns null without building a wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory that componentManager calls once, under componentLock, on first access.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, for example when the fragment is attached again to a newly created
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment use the context from FragmentComponentManager.createContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((ArchiveInjector) generatedComponent()).injectArchiveFragment(
                    (ArchiveFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }
}
