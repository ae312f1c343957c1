/*
 * Injects its RegisterFragment subclass on attach and gives it a context wrapped for this
 * fragment. Both onAttach overloads build the wrapper once, then call injectIfNeeded. That method
 * fetches the component from a lazily built FragmentComponentManager and hands this fragment to
 * RegisterFragmentInjector. getContext, the layout inflater and the view-model factory return
 * wrapped versions of the base class's objects.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.RegisterFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RegisterFragment: injectIfNeeded casts the result of UnsafeCasts.unsafeCast(this) to
 * RegisterFragment.
 */
public abstract class HiltRegisterFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built once in initializeContext from the base context and reused later, even after the base
   * context turns null.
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

  public HiltRegisterFragment(int layoutResId) {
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
   * Example: a null base context and allowNullContext false yield null. After an attach that set
   * the flag true, a null base context still returns the saved wrapper.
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
    // Fails if a wrapper exists and its FragmentComponentManager.findActivity value is another activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  /**
   * Views get a cloned inflater whose context FragmentComponentManager wraps around this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so later calls do nothing even if this injection threw.
      injected = true;
      RegisterFragmentInjector
        component = (RegisterFragmentInjector) generatedComponent();
      RegisterFragmentInjector _registerFragmentInjector = component;
      RegisterFragment _self = (RegisterFragment) UnsafeCasts.unsafeCast(this);
      _registerFragmentInjector.injectRegisterFragment(_self);
    }
  }

  /**
   * Same work as the Activity overload minus its retained-fragment check; the null check and flag
   * make a repeat a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
