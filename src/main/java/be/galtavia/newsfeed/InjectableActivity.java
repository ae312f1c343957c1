/*
 * Base activity that builds its Hilt component lazily and injects the concrete NewsFeedActivity
 * through ActivityInjectable once a context becomes available. Both constructors register that
 * callback, and generatedComponent() reads through the one shared manager from componentManager().
 * onCreate then fetches the saved-state holder when the application is itself a component manager,
 * and onDestroy clears it. Any subclass must be a NewsFeedActivity, since injection casts this to
 * that type.
 */
package be.galtavia.newsfeed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.listener.InteractionActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity that injects NewsFeedActivity once its context is available.
 */
public abstract class InjectableActivity extends InteractionActivity implements GeneratedComponentManager {

  /**
   * Volatile so a manager built inside the lock in componentManager() is seen fully constructed by
   * threads that skip the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so a second call to injectActivity() does nothing.
   */
  public boolean injected = false;

  public SavedStateHandleHolder componentHolder;

  public InjectableActivity() {
    setupInjectionListener();
  }

  public InjectableActivity(@LayoutRes int layout) {
    super(layout);
    setupInjectionListener();
  }

  private void setupInjectionListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(@NonNull Context context) {
                injectActivity();
              }
            });
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two racing threads from each creating a
          // manager.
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
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((ActivityInjectable) generatedComponent()).injectActivity(((NewsFeedActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = componentManager().getSavedStateHandleHolder();

      // When the holder reports itself invalid, it is given this activity's default view-model
      // creation extras.
      boolean isInvalid = componentHolder.isInvalid();
      if (isInvalid) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with the one from Hilt's DefaultViewModelFactories for this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @CallSuper
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null when onCreate skipped the lookup because the application is not a
    // GeneratedComponentManager.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
