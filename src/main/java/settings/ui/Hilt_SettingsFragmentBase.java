package settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the settings fragment. It wraps its context once and injects members on the first
 * attach.
 */
public abstract class Hilt_SettingsFragmentBase extends Fragment
        implements px.b_2 {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile mx.f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initContext() {
        // Built only once. Later attaches reuse the same wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = mx.f_2.b(super.getContext(), this);
            hasHiltContext = ix.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object F() {
        return componentManager().F();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless initContext already recorded a Hilt context, in
        // which case the cached wrapper is returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final mx.f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public mx.f_2 createComponentManager() {
        return new mx.f_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when there is no wrapper yet. Afterwards the activity from
        // the cached wrapper must be the one being attached, as the message states.
        px.c_2.c(
                wrapper == null || mx.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone bound to the context from mx.f_2.c. The original
        // inflater is left unchanged.
        return inflater.cloneInContext(mx.f_2.c(inflater, this));
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) F())
                    .inject(((SettingsFragment) px.d_2.a(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
