package app.articledetail.di;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.m1_2;

import be.galtavia.articledetail.ArticleDetailActivity;

import ui.listener.InteractionActivity;

public abstract class HiltArticleDetailActivity extends InteractionActivity implements px.b_2 {

  public volatile mx.a_2 componentManager;

  public final Object componentLock = new Object();

  public mx.g_2 savedStateComponent;

  public boolean injected = false;

  /**
   * Both constructors register the listener, so inject runs once a context is available to the
   * activity.
   */
  public HiltArticleDetailActivity() {
    this.registerOnContextAvailableListener();
  }

  public HiltArticleDetailActivity(int baseLayoutId) {
    super(baseLayoutId);
    this.registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application implements px.b_2. Otherwise savedStateComponent stays null and
   * onDestroy skips it.
   */
  private void injectSavedStateHandle() {
    if (getApplication() instanceof px.b_2) {
      savedStateComponent = getComponentManager().b();
      if (savedStateComponent.b()) {
        savedStateComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object F() {
    return getComponentManager().F();
  }

  /**
   * Double-checked locking. The volatile field publishes a fully built manager to other threads,
   * and at most one manager is created.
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

  /**
   * injected is set before the call, so repeated context callbacks inject at most once, even when
   * injection throws.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ArticleDetailActivityInjector) F()).inject((ArticleDetailActivity) px.d_2.a(this));
    }
  }

  @Override
  public m1_2.c_2 getDefaultViewModelProviderFactory() {
    return lx.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    // Null when onCreate skipped the saved-state step, hence the check.
    super.onDestroy();
    mx.g_2 component = savedStateComponent;
    if (component != null) {
      component.a();
    }
  }
}
