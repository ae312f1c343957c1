/*
 * Injects its PasswordResetSuccessFragment subclass when attached and hands it a context wrapped
 * for this fragment. Each onAttach overload creates the wrapper only once and then calls
 * injectIfNeeded. That method pulls the component from a lazily constructed
 * FragmentComponentManager and passes this fragment to PasswordResetSuccessFragmentInjector.
 * getContext, the layout inflater and the view-model factory all return wrapped forms of what the
 * base class gives.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.PasswordResetSuccessFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PasswordResetSuccessFragment: injectIfNeeded casts the result of UnsafeCasts.unsafeCast(this) to
 * PasswordResetSuccessFragment.
 */
public abstract class HiltPasswordResetSuccessFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created a single time in initializeContext from the base context and reused afterwards,
   * including after the base context becomes null.
   */
  public ContextWrapper contextWrapper;
  /**
   * Holds false until initializeContext reads the flag, so getContext returns null before the
   * fragment is first attached.
   */
  public boolean allowNullContext;

  /**
   * Volatile so the unlocked first check inside getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltPasswordResetSuccessFragment(int layoutResId) {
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
   * Example: base context null and allowNullContext false returns null. If an earlier attach set
   * the flag true, a null base context still returns the stored wrapper.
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
    // Fails if an existing wrapper's FragmentComponentManager.findActivity value is not this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  /**
   * Views inflated by this fragment use a clone of the inflater whose context
   * FragmentComponentManager wraps around this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set ahead of the injector call, so a repeat call does nothing even if this injection
      // threw.
      injected = true;
      PasswordResetSuccessFragmentInjector
        component = (PasswordResetSuccessFragmentInjector) generatedComponent();
      PasswordResetSuccessFragmentInjector _passwordResetSuccessFragmentInjector = component;
      PasswordResetSuccessFragment _self = (PasswordResetSuccessFragment) UnsafeCasts.unsafeCast(this);
      _passwordResetSuccessFragmentInjector.injectPasswordResetSuccessFragment(_self);
    }
  }

  /**
   * Performs the Activity overload's work without its retained-fragment check; the null check and
   * flag make a second run a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }
}
