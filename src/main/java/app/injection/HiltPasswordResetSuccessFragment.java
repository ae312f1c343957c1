package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.PasswordResetSuccessFragment;

/**
 * Base for PasswordResetSuccessFragment: injectIfNeeded casts the result of px.d_2.a(this) to
 * PasswordResetSuccessFragment.
 */
public abstract class HiltPasswordResetSuccessFragment extends Fragment implements px.b_2 {
  public ContextWrapper contextWrapper;
  public boolean allowNullContext;

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltPasswordResetSuccessFragment(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Body runs only on the first call; the wrapper and allowNullContext read then are kept.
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
    // allowNullContext starts false and is only set in initializeContext, so an unattached
    // fragment gets null.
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
   * Double-checked locking. After the volatile field is set, reads skip the lock, and the inner
   * check stops racing threads creating two managers.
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
    // Fails if an existing wrapper's mx.f_2.d value is not this activity.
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
      // Flag set first, so both onAttach overloads inject once at most, even when injection
      // throws.
      injected = true;
      PasswordResetSuccessFragmentInjector
        component = (PasswordResetSuccessFragmentInjector) F();
      PasswordResetSuccessFragmentInjector _passwordResetSuccessFragmentInjector = component;
      PasswordResetSuccessFragment _self = (PasswordResetSuccessFragment) px.d_2.a(this);
      _passwordResetSuccessFragmentInjector.injectPasswordResetSuccessFragment(_self);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
