/*
 * Injects its RegisterSuccessFragment subclass when attached and supplies it a context wrapped for
 * this fragment. Each onAttach overload builds the wrapper once and then calls injectIfNeeded.
 * That method takes the component from a lazily created FragmentComponentManager and passes this
 * fragment to RegisterSuccessFragmentInjector. getContext, the layout inflater and the view-model
 * factory return wrapped forms of the ones the base class provides.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.RegisterSuccessFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RegisterSuccessFragment: injectIfNeeded casts the result of UnsafeCasts.unsafeCast(this) to
 * RegisterSuccessFragment.
 */
public abstract class HiltRegisterSuccessFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created once in initializeContext from the base context, then returned from that point on,
   * even when the base context becomes null.
   */
  public ContextWrapper contextWrapper;
  /**
   * Stays false until initializeContext reads the flag, so getContext returns null before the
   * first attach.
   */
  public boolean allowNullContext;

  /**
   * Volatile so getComponentManager's first, unlocked check observes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltRegisterSuccessFragment(int layoutResId) {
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
   * Example: base context null with allowNullContext false returns null. Once an attach has set
   * the flag true, a null base context still returns the kept wrapper.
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
    // Fails if an existing wrapper's FragmentComponentManager.findActivity value differs from this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  /**
   * Views inflated here go through a clone of the inflater whose context FragmentComponentManager
   * wraps around this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Raised before the injector runs, so repeat calls are skipped even if this injection threw.
      injected = true;
      RegisterSuccessFragmentInjector
        component = (RegisterSuccessFragmentInjector) generatedComponent();
      RegisterSuccessFragmentInjector _registerSuccessFragmentInjector = component;
      RegisterSuccessFragment _self = (RegisterSuccessFragment) UnsafeCasts.unsafeCast(this);
      _registerSuccessFragmentInjector.injectRegisterSuccessFragment(_self);
    }
  }

  /**
   * Repeats the Activity overload's steps without its retained-fragment check; the null check and
   * flag make a second call a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
