/*
 * FrameLayout base for ErrorView that runs Hilt injection from its constructors. The
 * ViewComponentManager is created lazily on first use and reused afterwards. ensureInjected casts
 * the component to ErrorViewBinder and passes this view, cast to ErrorView, once per instance as
 * the injected flag guards it.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galtavia.modularisationhelper.ErrorView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableErrorView extends FrameLayout implements GeneratedComponentManager<Object> {
  @Nullable
  public ViewComponentManager component;

  public boolean injected;

  @Override
  @NonNull public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @NonNull public final ViewComponentManager getComponent() {
    // createComponent is public and not final, so a subclass can supply another manager here.
    if (component == null) {
      component = createComponent();
    }
    return component;
  }

  @NonNull public ViewComponentManager createComponent() {
    return new ViewComponentManager(this, true);
  }

  public void ensureInjected() {
    if (!injected) {
      // The flag is set before binding, so a re-entrant call during bindErrorView does not inject
      // twice.
      injected = true;
      ((ErrorViewBinder) generatedComponent()).bindErrorView((ErrorView) UnsafeCasts.unsafeCast(this));
    }
  }

  public InjectableErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs in the superclass constructor, so injected fields are set before any subclass
    // constructor body runs.
    ensureInjected();
  }

  public InjectableErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    ensureInjected();
  }
}
