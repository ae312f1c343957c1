package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.PasswordResetFragment;

/**
 * Base for PasswordResetFragment: injectIfNeeded casts the result of px.d_2.a(this) to
 * PasswordResetFragment.
 */
public abstract class HiltPasswordResetFragment extends Fragment implements px.b_2 {
  public ContextWrapper contextWrapper;
  public boolean allowNullContext;

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltPasswordResetFragment(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Body runs only once; later calls keep the first wrapper and allowNullContext value.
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
    // allowNullContext is false until initializeContext has run, so this returns null before the
    // fragment is attached.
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
   * Double-checked locking. Once the volatile field is set, the lock is skipped, and the second
   * check prevents two managers.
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
    // Fails if a wrapper exists whose mx.f_2.d value differs from this activity.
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
      // Set before injecting, so either onAttach overload injects at most once and a throwing
      // injection is not repeated.
      injected = true;
      PasswordResetFragmentInjector
        component = (PasswordResetFragmentInjector) F();
      PasswordResetFragmentInjector _passwordResetFragmentInjector = component;
      PasswordResetFragment _self = (PasswordResetFragment) px.d_2.a(this);
      _passwordResetFragmentInjector.injectPasswordResetFragment(_self);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
