package archive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.archive.ArchiveFragment;

import ix.a_2;

import mx.f_2;

import px.b_2;
import px.c_2;
import px.d_2;

/**
 * Base for ArchiveFragment: wraps its context and injects it once through the object from F().
 */
public abstract class ArchiveBaseFragment extends Fragment implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public ArchiveBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextInjected = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object F() {
        return componentManager().F();
    }

    @Override
    public Context getContext() {
        // Before the first attach there is no base context, so null is returned instead of a
        // wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking; the volatile field publishes the instance, so createComponentManager
     * runs once.
     */
    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a reattach brings a different activity than the one the wrapper was built on.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment use the context from f_2.c.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    /**
     * Both onAttach overloads call this; the flag keeps injection to one call.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((ArchiveInjector) F()).injectArchiveFragment(
                    (ArchiveFragment) d_2.a(this)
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
