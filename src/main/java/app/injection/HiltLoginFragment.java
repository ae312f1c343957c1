package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.LoginFragment;

/**
 * Base for LoginFragment: injectIfNeeded casts the result of px.d_2.a(this) to LoginFragment.
 */
public abstract class HiltLoginFragment extends Fragment implements px.b_2 {
  public ContextWrapper contextWrapper;
  public boolean allowNullContext;

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltLoginFragment(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Sets values only once; later calls keep the first wrapper and allowNullContext flag.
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
    // Before the first initializeContext, allowNullContext is false, so an unattached fragment
    // returns null here.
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
   * Double-checked locking. The volatile field lets later calls skip the lock, and the second
   * check stops two threads from each creating a manager.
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
    // Fails if a wrapper already exists and mx.f_2.d of it is not this activity.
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
      // Set before injecting, so the second onAttach overload never injects twice and a failed
      // injection is not retried.
      injected = true;
      LoginFragmentInjector
        component = (LoginFragmentInjector) F();
      LoginFragmentInjector _loginFragmentInjector = component;
      LoginFragment _self = (LoginFragment) px.d_2.a(this);
      _loginFragmentInjector.injectLoginFragment(_self);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
