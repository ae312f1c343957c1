/*
 * Hilt base for PasswordChangeActivity that injects dependencies once, when the activity's context
 * becomes available, through an ActivityComponentManager built on first use. Both constructors
 * register the listener that triggers injection, so injection runs during super.onCreate. The rest
 * of onCreate then fetches the SavedStateHandleHolder and fills in its creation extras, and
 * onDestroy clears it.
 */
package usersettings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.usersettings.ui.PasswordChangeActivity;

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
public abstract class PasswordChangeBaseActivity extends InteractionActivity implements GeneratedComponentManager {

  /**
   * Guarded by component lock.
   */
  public volatile ActivityComponentManager componentManager;
  /**
   * Guard this object with component manager.
   */
  public final Object componentLock = new Object();
  /**
   * Set before the injector is called, so a later context-available callback or a direct call to
   * injectOnce does nothing.
   */
  public boolean injected = false;
  public SavedStateHandleHolder lifecycleHelper;

  /**
   * Creates a new instance of the Hilt-enabled activity subclass.
   */
  public PasswordChangeBaseActivity() {
    this.registerContextListener();
  }

  public PasswordChangeBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    this.registerContextListener();
  }

  private void registerContextListener() {
    // Registered in the constructor so the listener is already in place when onCreate dispatches
    // context availability.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void injectIfNeeded() {
    // The helper is fetched only when the application implements GeneratedComponentManager. Otherwise lifecycleHelper
    // stays null, which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      // Extras are filled in only when the holder reports itself invalid; a valid holder keeps the
      // extras it has.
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
    // Double-checked locking: because the field is volatile, the unlocked check sees a fully built
    // manager, and the second check under componentLock stops two threads from each creating one.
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
      // The casts hold only if the component implements PasswordChangeInjector and this object is
      // a PasswordChangeActivity; otherwise a ClassCastException is thrown here.
      this.injected = true;
      ((PasswordChangeInjector) (this.generatedComponent())).injectPasswordChange(((PasswordChangeActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity factory, so this activity's view models can
    // receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application does not implement GeneratedComponentManager.
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.clear();
    }

  }
}
