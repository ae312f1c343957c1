package app.newsletters2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.m1_2;

import be.galtavia.newsletters.ui.NewslettersFragment;

/**
 * Base fragment that wraps its context for the generated component and injects
 * NewslettersFragment when attached.
 */
public abstract class NewslettersBaseFragment extends Fragment implements px.b_2 {
    public boolean injected = false;
    public boolean contextFixApplied;
    /**
     * volatile for the same double-checked creation as in the activity base.
     */
    public volatile mx.f_2 componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();

    public NewslettersBaseFragment(int layoutResId) {
        super(layoutResId);
    }

    private void initComponentContext() {
        // The wrapper is built once. Later attaches reuse it, and contextFixApplied is read only
        // on the first wrap.
        if (componentContext == null) {
            componentContext = mx.f_2.b(super.getContext(), this);
            contextFixApplied = ix.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Before attach this returns null, unless contextFixApplied was set when the wrapper was
        // first built.
        if (super.getContext() == null && !contextFixApplied)
            return null;
        initComponentContext();
        return componentContext;
    }

    @Override
    public m1_2.c_2 getDefaultViewModelProviderFactory() {
        return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final mx.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = createComponentManager();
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
        ContextWrapper componentContext2 = componentContext;
        // Reattaching to a different activity would keep a wrapper around the old one, so that
        // case fails this check.
        px.c_2.c(componentContext2 == null || mx.f_2.d(componentContext2) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapped context lets views see the component context, not the bare
        // activity.
        return inflater.cloneInContext(mx.f_2.c(inflater, this));
    }

    public void injectFragment() {
        // Both onAttach overloads reach this method, and the flag makes the second call a no-op.
        if (!injected) {
            injected = true;
            ((NewslettersFragmentInjector) F()).injectNewslettersFragment((NewslettersFragment) px.d_2.a(this));
        }
    }


    /**
     * Repeats the same wrap and inject steps as the Activity overload, whichever of the two the
     * framework calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }
}
