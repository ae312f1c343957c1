/*
 * Base fragment that swaps its context for a FragmentComponentManager wrapper and injects the
 * concrete NewsFeedFragment through FragmentInjectable on attach. Either onAttach overload builds
 * the wrapper and then injects, and the injected flag stops a second call from injecting again.
 * getContext() and onGetLayoutInflater() hand out wrapped contexts, so views inflated by the
 * fragment see the component too. componentManager() lazily creates one shared manager under
 * componentLock.
 */
package be.galtavia.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that injects NewsFeedFragment when it is attached.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Built on the first createContextWrapper() call and then kept, even after the host context goes
   * away.
   */
  @Nullable
  public ContextWrapper contextWrapper;
  /**
   * True when FragmentGetContextFix is disabled for the host context; getContext() then keeps
   * returning the wrapper after the fragment's own context becomes null.
   */
  public boolean viewContextReady;

  public volatile FragmentComponentManager componentManager;

  @NonNull
  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableFragment(@LayoutRes int layout) {
    super(layout);
  }

  @Override
  public Context getContext() {
    // Before attach, and after detach with the fix enabled, the super context is null and the flag
    // is false, so this returns null like a plain Fragment.
    if (super.getContext() == null && !viewContextReady) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  private void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      viewContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    createContextWrapper();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must belong to this same activity; attaching to a different activity
    // fails this check with the given message.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    injectFragment();
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses can override to return an alternative manager type.
   */
  @NonNull
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a FragmentComponentManager wrapper, so views it inflates get the
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((FragmentInjectable) generatedComponent()).injectFragment(((NewsFeedFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
