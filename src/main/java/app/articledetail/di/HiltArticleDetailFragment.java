/*
 * Base fragment, built with a content layout id, that injects its dependencies on attach and hands
 * out Hilt context wrappers. Either onAttach overload builds the wrapper once from the host
 * context and calls inject(). inject() passes this fragment to the lazily created component cast
 * to ArticleDetailFragmentInjector. getContext returns the stored wrapper, onGetLayoutInflater
 * clones the inflater into a fresh wrapper, and the default ViewModel factory wraps the inherited
 * one.
 */
package app.articledetail.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import be.galtavia.articledetail.ArticleDetailFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltArticleDetailFragment extends Fragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;

  public boolean disableContextCheck;

  /**
   * volatile plus componentLock give the double-checked creation in getComponentManager a single
   * manager per fragment.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltArticleDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Example: the first attach stores a wrapper and flag; a later call, even after detach, changes
   * neither.
   */
  private void setupContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableContextCheck) {
      return null;
    }
    setupContextWrapper();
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
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if a wrapper from an earlier attach resolves to a different
    // activity than the one now attaching; a first attach always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the inflater on each call rather than reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ArticleDetailFragmentInjector) generatedComponent()).inject((ArticleDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // If the base onAttach(Context) has already dispatched to onAttach(Activity), the setup and
    // inject below find their work done and return at once.
    super.onAttach(context);
    setupContextWrapper();
    inject();
  }
}
