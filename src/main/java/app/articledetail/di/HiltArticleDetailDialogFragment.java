package app.articledetail.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m1_2;

import px.c_2;
import px.d_2;

public abstract class HiltArticleDetailDialogFragment extends androidx.fragment.app.l_2 implements px.b_2 {

  public ContextWrapper contextWrapper;

  public boolean disableContextCheck;

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltArticleDetailDialogFragment() {
  }

  /**
   * Runs only while contextWrapper is null. The first base context decides both the wrapper and
   * the flag.
   */
  private void setupContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = mx.f_2.b(super.getContext(), this);
      disableContextCheck = ix.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object F() {
    return getComponentManager().F();
  }

  /**
   * Returns null while detached unless the flag allows otherwise. The wrapper, not the raw
   * context, is what callers see.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableContextCheck) {
      return null;
    }
    setupContextWrapper();
    return contextWrapper;
  }

  @Override
  public m1_2.c_2 getDefaultViewModelProviderFactory() {
    return lx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final mx.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public mx.f_2 createComponentManager() {
    return new mx.f_2(this);
  }

  /**
   * Re-attaching is only valid for the activity the existing wrapper was built on. The first
   * attach always passes.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    c_2.c(wrapper == null || mx.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The base inflater is cloned, not changed, so other users of it keep their own context.
    return inflater.cloneInContext(mx.f_2.c(inflater,this));
  }

  /**
   * injected is set before injecting, so one dialog fragment instance is injected once at most.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ArticleDetailDialogFragmentInjector) F()).inject((ArticleDetailDialogFragment) d_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContextWrapper();
    inject();
  }
}
