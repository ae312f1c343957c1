package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.LoginHomeFragment;

/**
 * Base for LoginHomeFragment: injectIfNeeded casts the result of px.d_2.a(this) to
 * LoginHomeFragment.
 */
public abstract class HiltLoginHomeFragment extends Fragment implements px.b_2 {
  public ContextWrapper contextWrapper;
  public boolean allowNullContext;

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltLoginHomeFragment(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Runs its body once; the wrapper and allowNullContext from that first call are kept.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = mx.f_2.b(super.getContext(), this);
      allowNullContext = ix.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object F() {
    return getComponentManager().F();
  }

  @Override
  public Context getContext() {
    // allowNullContext stays false until initializeContext runs, so before attach this returns
    // null.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking. Volatile reads skip the lock once the manager is set, and the inner
   * check keeps racing threads from creating two.
   */
  public final mx.f_2 getComponentManager() {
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
    // Fails if an existing wrapper's mx.f_2.d value is a different activity.
    px.c_2.c(contextWrapper == null || mx.f_2.d(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(mx.f_2.c(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flag set first, so the two onAttach overloads inject once at most, even if injection
      // throws.
      injected = true;
      LoginHomeFragmentInjector
        component = (LoginHomeFragmentInjector) F();
      LoginHomeFragmentInjector _loginHomeFragmentInjector = component;
      LoginHomeFragment _self = (LoginHomeFragment) px.d_2.a(this);
      _loginHomeFragmentInjector.injectLoginHomeFragment(_self);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
