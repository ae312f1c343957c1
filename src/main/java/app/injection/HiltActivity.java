package app.injection;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import be.galtavia.login.LoginWizardActivity;
import ui.listener.InteractionActivity;

/**
 * Base for LoginWizardActivity; injection runs from the context-available listener registered by
 * both constructors.
 */
public abstract class HiltActivity extends InteractionActivity implements px.b_2 {
  public volatile mx.a_2 componentManager;

  public mx.g_2 viewModelComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // Every constructor must call this, or the activity is never injected.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        HiltActivity.this.injectIfNeeded();
      }
    });
  }

  private void initViewModelComponentManager() {
    // Leaves viewModelComponentManager null when the application is not a px.b_2; onDestroy checks
    // for that.
    if (!(getApplication() instanceof px.b_2)) {
      return;
    }
    viewModelComponentManager = getComponentManager().b();
    if (viewModelComponentManager.b()) {
      viewModelComponentManager.c(getDefaultViewModelCreationExtras());
    }
  }

  public HiltActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  @Override
  public final Object F() {
    return getComponentManager().F();
  }

  /**
   * Double-checked locking on a volatile field, so concurrent callers share one manager.
   */
  public final mx.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public mx.a_2 createComponentManager() {
    return new mx.a_2(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so repeated listener calls never inject twice.
      injected = true;
      LoginActivityInjector
        component = (LoginActivityInjector) F();
      LoginActivityInjector _loginActivityInjector = component;
      LoginWizardActivity _self = (LoginWizardActivity) px.d_2.a(this);
      _loginActivityInjector.injectLoginWizardActivity(_self);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lx.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponentManager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if the application is not a px.b_2 or onCreate never ran.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.a();
    }
  }
}
