/*
 * Injects its LoginHomeFragment subclass when attached and supplies it a context wrapped for this
 * fragment. Both onAttach overloads build the wrapper once and call injectIfNeeded. That method
 * reads the component from a lazily created FragmentComponentManager and passes this fragment to
 * LoginHomeFragmentInjector. getContext, the layout inflater and the view-model factory return
 * wrapped versions of the base ones.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.LoginHomeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LoginHomeFragment: injectIfNeeded casts the result of UnsafeCasts.unsafeCast(this) to
 * LoginHomeFragment.
 */
public abstract class HiltLoginHomeFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built once in initializeContext from the base context; kept and returned later, even when the
   * base context has become null.
   */
  public ContextWrapper contextWrapper;
  /**
   * Stays false until initializeContext reads the flag, so getContext returns null before the
   * first attach.
   */
  public boolean allowNullContext;

  /**
   * Volatile so the first, unlocked check in getComponentManager observes a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltLoginHomeFragment(int layoutResId) {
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
   * Example: base context null and allowNullContext false returns null. Once an attach has set the
   * flag true, a null base context still yields the stored wrapper.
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
    // Fails if an existing wrapper's FragmentComponentManager.findActivity value is a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  /**
   * Views inflated here see a cloned inflater whose context FragmentComponentManager wraps around
   * this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flag goes up before the injector runs, so repeat calls are skipped even if this injection
      // threw.
      injected = true;
      LoginHomeFragmentInjector
        component = (LoginHomeFragmentInjector) generatedComponent();
      LoginHomeFragmentInjector _loginHomeFragmentInjector = component;
      LoginHomeFragment _self = (LoginHomeFragment) UnsafeCasts.unsafeCast(this);
      _loginHomeFragmentInjector.injectLoginHomeFragment(_self);
    }
  }

  /**
   * Mirrors the Activity overload without its retained-fragment check; the null check and flag
   * turn a second run into a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
