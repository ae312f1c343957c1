package usersettings;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.usersettings.ui.UserSettingsActivity;

import px.b_2;
import ui.listener.InteractionActivity;

/**
 * Your Activity should extend this class to inject Hilt dependencies.
 */
public abstract class UserSettingsBaseActivity extends InteractionActivity implements b_2 {

  /**
   * Guarded by component lock.
   */
  public volatile mx.a_2 componentManager;
  /**
   * Guard this object with component manager.
   */
  public final Object componentLock = new Object();
  /**
   * Set before injecting, so repeated callbacks or direct calls inject only once. Not volatile or
   * locked.
   */
  public boolean injected = false;
  public mx.g_2 lifecycleHelper;

  /**
   * Creates a new instance of the Hilt-enabled activity subclass.
   */
  public UserSettingsBaseActivity() {
    // Each constructor registers the listener, so injection happens when the context first becomes
    // available.
    this.registerContextListener();
  }

  public UserSettingsBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  private void injectIfNeeded() {
    // Without a b_2 application no helper is fetched and lifecycleHelper stays null, which
    // onDestroy allows for.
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
    // Double-checked locking on a volatile field: at most one manager is created, and later reads
    // take no lock.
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
      ((UserSettingsInjector) (this.F())).injectActivity(((UserSettingsActivity) px.d_2.a(this)));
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
    // Skipped when injectIfNeeded never assigned a helper.
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.a();
    }

  }
}
