package usersettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Your Fragment should extend this class to inject Hilt dependencies.
 */
public abstract class NavigationFragmentBase extends Fragment implements GeneratedComponentManager {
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
   * Set before injecting, so running both onAttach overloads injects only once.
   */
  public boolean injected = false;

  public NavigationFragmentBase(int contentLayoutId) {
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
    // Null only while detached with the fix flag off. Otherwise the wrapper, built on first call,
    // is returned.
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
    // Volatile field with a locked recheck: one manager is created, and later calls read it
    // without locking.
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
    // Passes on first attach, when no wrapper exists yet. Re-attaching to a different activity
    // than the wrapper's fails this check.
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
    // Inflation through this fragment uses the context from FragmentComponentManager.createContextWrapper rather than the host's own.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectOnce() {
    if (!this.injected) {
      this.injected = true;
      ((FragmentInjector2) (this.generatedComponent())).injectFragment(((UserSettingsHomeFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads end up here. The wrapper and injected checks make the second pass do
    // nothing.
    this.attachContextWrapper();
    this.injectOnce();
  }
}
