package usersettings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.usersettings.ui.PasswordChangeActivity;

import px.b_2;
import ui.listener.InteractionActivity;

/**
 * Your Activity should extend this class to inject Hilt dependencies.
 */
public abstract class PasswordChangeBaseActivity extends InteractionActivity implements b_2 {

  /**
   * Guarded by component lock.
   */
  public volatile mx.a_2 componentManager;
  /**
   * Guard this object with component manager.
   */
  public final Object componentLock = new Object();
  /**
   * Set before the injector call, so a second context-available callback or a direct call does not
   * inject twice. Not volatile or locked.
   */
  public boolean injected = false;
  public mx.g_2 lifecycleHelper;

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
    // Registered in both constructors so injection runs when a context first becomes available,
    // before injectIfNeeded runs after super.onCreate.
    this.addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  private void injectIfNeeded() {
    // The helper is fetched only when the application implements b_2. Otherwise lifecycleHelper
    // stays null, which onDestroy checks.
    if (getApplication() instanceof b_2) {
      this.lifecycleHelper = getComponentManager().b();
      if (this.lifecycleHelper.b()) {
        this.lifecycleHelper.c(this.getDefaultViewModelCreationExtras());
      }
    }

  }

  @Override
  public final Object F() {
    return getComponentManager().F();
  }

  public final mx.a_2 getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the locked recheck
    // makes createComponentManager run at most once.
    if (this.componentManager == null) {
      synchronized(this.componentLock){
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  public mx.a_2 createComponentManager() {
    return new mx.a_2(this);
  }

  public void injectOnce() {
    if (!this.injected) {
      this.injected = true;
      ((PasswordChangeInjector) (this.F())).injectPasswordChange(((PasswordChangeActivity) px.d_2.a(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lx.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application does not implement b_2.
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.a();
    }

  }
}
