package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.navigation.NavigationFragment;
import mx.f_2;
import px.b_2;
import px.d_2;

public abstract class HiltFragmentBase extends Fragment implements b_2 {
    public boolean componentContextReady;
    public volatile f_2 componentManager;
    public final Object componentManagerLock;
    public ContextWrapper contextWrapper;
    public boolean injected;

    public HiltFragmentBase(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    private void initContext() {
        // The wrapper is made once and stays tied to the first context.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.componentContextReady = ix.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless the component context was marked ready.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity would keep the old wrapper, so
        // that case fails here.
        px.c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from f_2.c, so views inflated here use it
        // instead of the plain activity context.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) F()).injectFragment((NavigationFragment) d_2.a(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
