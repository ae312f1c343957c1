/*
 * Injects its LoginFragment subclass on attach and gives it a context wrapped for this fragment.
 * Each onAttach overload builds the wrapper once and then calls injectIfNeeded. injectIfNeeded
 * takes the component from a lazily built FragmentComponentManager and passes this fragment to
 * LoginFragmentInjector. getContext, the layout inflater and the view-model factory return wrapped
 * forms of the base versions.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.LoginFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LoginFragment: injectIfNeeded casts the result of UnsafeCasts.unsafeCast(this) to LoginFragment.
 */
public abstract class HiltLoginFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created once in initializeContext from the base context and reused afterwards, even after the
   * base context turns null.
   */
  public ContextWrapper contextWrapper;
  /**
   * False until initializeContext reads the flag, so before the first attach getContext returns
   * null.
   */
  public boolean allowNullContext;

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltLoginFragment(int layoutResId) {
    super(layoutResId);
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Example: a null base context with allowNullContext false gives null. After an attach that set
   * the flag true, a later null base context still returns the saved wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists and FragmentComponentManager.findActivity of it is not this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  /**
   * Inflated views get a clone of the inflater whose context FragmentComponentManager wraps around
   * this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a later call does nothing even if this injection threw.
      injected = true;
      LoginFragmentInjector
        component = (LoginFragmentInjector) generatedComponent();
      LoginFragmentInjector _loginFragmentInjector = component;
      LoginFragment _self = (LoginFragment) UnsafeCasts.unsafeCast(this);
      _loginFragmentInjector.injectLoginFragment(_self);
    }
  }

  /**
   * Same steps as the Activity overload minus its retained-fragment check; the null check and flag
   * make a repeat a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
