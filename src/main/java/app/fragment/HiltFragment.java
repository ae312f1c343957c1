package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.page.PageFragment;
import mx.f_2;

/**
 * Builds its component lazily and injects itself on first attach; reattaching to another activity
 * is rejected.
 */
public abstract class HiltFragment
        extends Fragment
        implements px.b_2 {
    public final Object componentLock;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    public volatile f_2 componentManager;
    public boolean disableGetContextCheck;
    public boolean injected;

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    @Override
    public Context getContext() {
        // Before attach, unless the check is disabled, callers get null instead of an unwrapped
        // context.
        if (super.getContext() == null && !this.disableGetContextCheck) {
            return null;
        } else {
            this.injectIfNeeded();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: at most one manager is created even if threads race here.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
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
        // The wrapper from the first attach is kept, so attaching to a different activity fails
        // this check.
        px.c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    /**
     * The flag is set before injecting; both onAttach overloads call this, so an attach injects
     * only once.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PageInjector) this.F())
                    .inject((PageFragment) px.d_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        this.injectOnce();
    }

    /**
     * Wrapper and check flag are set once per instance; later calls keep the first wrapper.
     */
    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.disableGetContextCheck = ix.a_2.a(super.getContext());
        }
    }
}
