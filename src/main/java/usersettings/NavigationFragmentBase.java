package usersettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import px.b_2;

/**
 * Your Fragment should extend this class to inject Hilt dependencies.
 */
public abstract class NavigationFragmentBase extends Fragment implements b_2 {
  public android.content.ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Guarded by component lock.
   */
  public volatile mx.f_2 componentManager;
  /**
   * Guard this object with component manager.
   */
  public final Object componentLock = new Object();
  /**
   * Set before injecting, so running both onAttach overloads injects only once.
   */
  public boolean injected = false;

  public NavigationFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the {@link #contextWrapper} only if its unset.
   *
   * <p>If the {@link #contextWrapper} is unset and this creates it,
   * it enforces {@link #disableGetContextFix} to api check
   * {@link ix.a_2#a(Context)} and in the meantime prevents
   * recurring attempts to set it in future calls.
   */
  private void attachContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = mx.f_2.b(super.getContext(), this);
      this.disableGetContextFix = ix.a_2.a(super.getContext());
    }

  }

  @Override
  public final Object F() {
    return this.getComponentManager().F();
  }

  @Override
  public Context getContext() {
    // Null only while detached with the fix flag off. Otherwise the wrapper, built on first call,
    // is returned.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.attachContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager for this.
   *
   * @return the component manager.
   */
  public final mx.f_2 getComponentManager() {
    // Volatile field with a locked recheck: one manager is created, and later calls read it
    // without locking.
    if (this.componentManager == null) {
      synchronized(this.componentLock){
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to create alternate component
   * managers that inject dependencies with different behavior.
   *
   * @return the component manager
   */
  public mx.f_2 createComponentManager() {
    return new mx.f_2(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Passes on first attach, when no wrapper exists yet. Re-attaching to a different activity
    // than the wrapper's fails this check.
    px.c_2.c(
            wrapper == null || mx.f_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    this.attachContextWrapper();
    this.injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through this fragment uses the context from mx.f_2.c rather than the host's own.
    return inflater.cloneInContext(mx.f_2.c(inflater, this));
  }

  public void injectOnce() {
    if (!this.injected) {
      this.injected = true;
      ((FragmentInjector2) (this.F())).injectFragment(((UserSettingsHomeFragment) px.d_2.a(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads end up here. The wrapper and injected checks make the second pass do
    // nothing.
    this.attachContextWrapper();
    this.injectOnce();
  }
}
