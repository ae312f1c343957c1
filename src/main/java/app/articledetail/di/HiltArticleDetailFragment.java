package app.articledetail.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m1_2;

import be.galtavia.articledetail.ArticleDetailFragment;

import px.c_2;
import px.d_2;

public abstract class HiltArticleDetailFragment extends Fragment implements px.b_2 {

  public ContextWrapper contextWrapper;

  public boolean disableContextCheck;

  public volatile mx.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltArticleDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Built once. Later calls keep the first wrapper and flag even if the base context changes.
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
   * While detached this returns null, unless disableContextCheck was set on first setup. Otherwise
   * it returns the wrapper, creating it on demand.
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
   * The condition holds on first attach, when there is no wrapper yet, or when the wrapper belongs
   * to the same activity. Re-attaching to another activity breaks it.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    c_2.c(wrapper == null || mx.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    inject();
  }

  /**
   * cloneInContext leaves the base inflater untouched. Only this fragment's inflater gets the new
   * context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(mx.f_2.c(inflater,this));
  }

  /**
   * The flag is set before the call, so injection runs at most once even across several attaches.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ArticleDetailFragmentInjector) F()).inject((ArticleDetailFragment) d_2.a(this));
    }
  }

  /**
   * The wrapper is set up before inject, so any getContext call during injection sees it.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContextWrapper();
    inject();
  }
}
