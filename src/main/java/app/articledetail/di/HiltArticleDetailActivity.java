/*
 * Base activity that hooks the article detail screen into Hilt injection. Its constructors
 * register a context-available listener that calls inject(). inject() runs at most once and passes
 * this activity to the component from a lazily created ActivityComponentManager, cast to
 * ArticleDetailActivityInjector. After super.onCreate the saved-state holder is fetched and, when
 * invalid, given the default creation extras; onDestroy clears whatever holder was stored. The
 * default ViewModel factory is the inherited one wrapped by DefaultViewModelFactories.
 */
package app.articledetail.di;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.articledetail.ArticleDetailActivity;

import ui.listener.InteractionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltArticleDetailActivity extends InteractionActivity implements GeneratedComponentManager {

  /**
   * volatile so the unlocked first check in getComponentManager never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateComponent;

  /**
   * Set before the component call, so a second context callback skips injection; it is never
   * reset.
   */
  public boolean injected = false;

  public HiltArticleDetailActivity() {
    this.registerOnContextAvailableListener();
  }

  public HiltArticleDetailActivity(int baseLayoutId) {
    super(baseLayoutId);
    this.registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application implements GeneratedComponentManager. Otherwise savedStateComponent stays null and
   * onDestroy skips it.
   */
  private void injectSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateComponent = getComponentManager().getSavedStateHandleHolder();
      if (savedStateComponent.isInvalid()) {
        savedStateComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while the manager is null, and the inner
    // check keeps two racing threads from creating two managers.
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
   * Overridable factory for the manager; getComponentManager calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ArticleDetailActivityInjector) generatedComponent()).inject((ArticleDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder component = savedStateComponent;
    if (component != null) {
      component.clear();
    }
  }
}
