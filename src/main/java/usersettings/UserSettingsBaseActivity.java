/*
 * Hilt base for UserSettingsActivity. A context-available listener, registered by either
 * constructor, injects the activity once through UserSettingsInjector. The
 * ActivityComponentManager behind generatedComponent is created on first use under componentLock.
 * onCreate sets up the SavedStateHandleHolder after super.onCreate, and onDestroy clears the
 * holder whenever one was fetched.
 */
package usersettings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.usersettings.ui.UserSettingsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import ui.listener.InteractionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Your Activity should extend this class to inject Hilt dependencies.
 */
public abstract class UserSettingsBaseActivity extends InteractionActivity implements GeneratedComponentManager {

  /**
   * Guarded by component lock.
   */
  public volatile ActivityComponentManager componentManager;
  /**
   * Guard this object with component manager.
   */
  public final Object componentLock = new Object();
  /**
   * Flipped before injection starts, so repeated context-available callbacks never inject twice.
   */
  public boolean injected = false;
  public SavedStateHandleHolder lifecycleHelper;

  /**
   * Creates a new instance of the Hilt-enabled activity subclass.
   */
  public UserSettingsBaseActivity() {
    this.registerContextListener();
  }

  public UserSettingsBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    this.registerContextListener();
  }

  private void registerContextListener() {
    // Context availability is dispatched from onCreate, so the listener has to exist from
    // construction onward.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void injectIfNeeded() {
    // Without a GeneratedComponentManager application no helper is fetched and lifecycleHelper stays null, which
    // onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      // Only a holder that reports itself invalid receives the default view-model creation extras.
      if (this.lifecycleHelper.isInvalid()) {
        this.lifecycleHelper.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }

  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile field with the second check inside the lock makes concurrent first calls share
    // a single manager.
    if (this.componentManager == null) {
      synchronized(this.componentLock){
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectOnce() {
    if (!this.injected) {
      // Throws ClassCastException unless the component implements UserSettingsInjector and this
      // object is a UserSettingsActivity.
      this.injected = true;
      ((UserSettingsInjector) (this.generatedComponent())).injectActivity(((UserSettingsActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, and injection happens there through the listener before the
    // holder is fetched.
    super.onCreate(savedInstanceState);
    this.injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.clear();
    }

  }
}
