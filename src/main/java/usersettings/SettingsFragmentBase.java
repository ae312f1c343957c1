package usersettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.usersettings.ui.PasswordChangeFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Your Fragment should extend this class to inject Hilt dependencies.
 */
public abstract class SettingsFragmentBase extends Fragment implements GeneratedComponentManager {
  public android.content.ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Guarded by component lock.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Guard this object with component manager.
   */
  public final Object componentLock = new Object();
  /**
   * Set before the injector call, so the second onAttach overload does not inject again.
   */
  public boolean injected = false;

  public SettingsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the {@link #contextWrapper} only if its unset.
   *
   * <p>If the {@link #contextWrapper} is unset and this creates it,
   * it enforces {@link #disableGetContextFix} to api check
   * {@link FragmentGetContextFix#isFragmentGetContextFixDisabled(Context)} and in the meantime prevents
   * recurring attempts to set it in future calls.
   */
  private void attachContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while no host context exists and the fix flag is off. Otherwise the cached
    // wrapper is returned, even after detach.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.attachContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager for this.
   *
   * @return the component manager.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: volatile field plus locked recheck means createComponentManager runs
    // at most once.
    if (this.componentManager == null) {
      synchronized(this.componentLock){
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to create alternate component
   * managers that inject dependencies with different behavior.
   *
   * @return the component manager
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // A first attach has no wrapper and passes. A later attach must be to the activity the
    // existing wrapper was built from.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    this.attachContextWrapper();
    this.injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the context from FragmentComponentManager.createContextWrapper, so views this fragment inflates get it instead
    // of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectOnce() {
    if (!this.injected) {
      this.injected = true;
      ((UserSettingsInjector2) (this.generatedComponent())).injectUserSettings(((PasswordChangeFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fragment's onAttach(Context) also reaches onAttach(Activity), so both overloads run these
    // steps. The null-wrapper check and injected flag make the repeat a no-op.
    this.attachContextWrapper();
    this.injectOnce();
  }
}
