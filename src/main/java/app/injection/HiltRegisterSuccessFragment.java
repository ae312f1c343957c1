package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.RegisterSuccessFragment;

/**
 * Base for RegisterSuccessFragment: injectIfNeeded casts the result of px.d_2.a(this) to
 * RegisterSuccessFragment.
 */
public abstract class HiltRegisterSuccessFragment extends Fragment implements px.b_2 {
  public ContextWrapper contextWrapper;
  public boolean allowNullContext;

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltRegisterSuccessFragment(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Body runs only once; later calls keep the first wrapper and allowNullContext flag.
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
    // allowNullContext is false until initializeContext runs, so this returns null for a fragment
    // not yet attached.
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
   * Double-checked locking. The volatile field lets callers skip the lock once it is set, and the
   * second check prevents two managers.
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
    // Fails if an existing wrapper's mx.f_2.d value differs from this activity.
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
      // Flag set before injecting, so either onAttach overload injects once at most, even if
      // injection throws.
      injected = true;
      RegisterSuccessFragmentInjector
        component = (RegisterSuccessFragmentInjector) F();
      RegisterSuccessFragmentInjector _registerSuccessFragmentInjector = component;
      RegisterSuccessFragment _self = (RegisterSuccessFragment) px.d_2.a(this);
      _registerSuccessFragmentInjector.injectRegisterSuccessFragment(_self);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
