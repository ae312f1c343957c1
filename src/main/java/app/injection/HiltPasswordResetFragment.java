/*
 * Injects its PasswordResetFragment subclass on attach and provides it a context wrapped for this
 * fragment. Either onAttach overload creates the wrapper once, then calls injectIfNeeded. That
 * method obtains the component from a lazily built FragmentComponentManager and gives this
 * fragment to PasswordResetFragmentInjector. getContext, the layout inflater and the view-model
 * factory hand back wrapped forms of the base objects.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.PasswordResetFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PasswordResetFragment: injectIfNeeded casts the result of UnsafeCasts.unsafeCast(this) to
 * PasswordResetFragment.
 */
public abstract class HiltPasswordResetFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Made once by initializeContext from the base context and returned from then on, even if the
   * base context later reads null.
   */
  public ContextWrapper contextWrapper;
  /**
   * Remains false until initializeContext reads the flag, so getContext yields null before any
   * attach has happened.
   */
  public boolean allowNullContext;

  /**
   * Volatile so getComponentManager's unlocked null check sees a completely built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltPasswordResetFragment(int layoutResId) {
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
   * Example: a null base context with allowNullContext false returns null. After an attach set the
   * flag true, a null base context still returns the wrapper kept earlier.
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
    // Fails if a wrapper exists whose FragmentComponentManager.findActivity value differs from this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  /**
   * The fragment's views inflate through a clone of the inflater whose context
   * FragmentComponentManager wraps around this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Raised before injection, so further calls return at once, even if this injection threw.
      injected = true;
      PasswordResetFragmentInjector
        component = (PasswordResetFragmentInjector) generatedComponent();
      PasswordResetFragmentInjector _passwordResetFragmentInjector = component;
      PasswordResetFragment _self = (PasswordResetFragment) UnsafeCasts.unsafeCast(this);
      _passwordResetFragmentInjector.injectPasswordResetFragment(_self);
    }
  }

  /**
   * Runs the Activity overload's steps without its retained-fragment check; the null check and
   * flag make a duplicate call a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
