/*
 * Base activity that injects its LoginWizardActivity subclass once the activity's context becomes
 * available, and keeps a saved-state holder for view models. Both constructors register a context
 * listener that calls injectIfNeeded. That method takes the component from a lazily built
 * ActivityComponentManager, casts it to LoginActivityInjector and hands it this activity. onCreate
 * sets up the holder after the base class is created, and onDestroy clears it.
 */
package app.injection;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.LoginWizardActivity;
import ui.listener.InteractionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivity extends InteractionActivity implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder viewModelComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltActivity() {
    super();
    registerContextListener();
  }

  /**
   * Both constructors call this, so injection is tied to context availability rather than to a
   * later lifecycle step.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltActivity.this.injectIfNeeded();
      }
    });
  }

  private void initViewModelComponentManager() {
    // Leaves viewModelComponentManager null when the application is not a GeneratedComponentManager; onDestroy checks
    // for that.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
    if (viewModelComponentManager.isInvalid()) {
      viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public HiltActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked under componentLock, so concurrent first calls build a single manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so later calls do nothing even if this injection threw;
      // this object must really be a LoginWizardActivity or the cast fails.
      injected = true;
      LoginActivityInjector
        component = (LoginActivityInjector) generatedComponent();
      LoginActivityInjector _loginActivityInjector = component;
      LoginWizardActivity _self = (LoginWizardActivity) UnsafeCasts.unsafeCast(this);
      _loginActivityInjector.injectLoginWizardActivity(_self);
    }
  }

  /**
   * Wraps the base factory, so view models obtained through the default provider go through the
   * activity's component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The holder is fetched only after super.onCreate returns; onDestroy clears whatever was stored
   * here.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponentManager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if the application is not a GeneratedComponentManager or onCreate never ran.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
}
