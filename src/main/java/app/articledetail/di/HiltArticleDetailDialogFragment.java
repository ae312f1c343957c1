/*
 * Base dialog fragment that injects its dependencies when attached and exposes a Hilt context
 * wrapper instead of the raw host context. Both onAttach overloads build the wrapper once and run
 * inject(), which sends this fragment through the component cast to
 * ArticleDetailDialogFragmentInjector. The component manager is created lazily under a lock.
 * getContext and the layout inflater both hand out wrappers, and the default ViewModel factory is
 * wrapped around the inherited one.
 */
package app.articledetail.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltArticleDetailDialogFragment extends DialogFragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; while false, getContext returns null
   * whenever the base context is gone.
   */
  public boolean disableContextCheck;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltArticleDetailDialogFragment() {
  }

  /**
   * The body runs only once: later calls keep the first wrapper and flag, even if the base context
   * has since changed or become null.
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
    // Setup is reached here only with a non-null base context or with disableContextCheck already
    // true, which implies the wrapper exists, so a null context is never wrapped.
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
    // Throws IllegalStateException when a wrapper from an earlier attach belongs to a different
    // activity; a first attach, with no wrapper yet, always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ArticleDetailDialogFragmentInjector) generatedComponent()).inject((ArticleDetailDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContextWrapper();
    inject();
  }
}
