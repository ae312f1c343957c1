/*
 * Binds an already inflated tree whose root is a CollapsingToolbarLayout containing a TabLayout
 * with id date_tabs; there is no inflate method, so callers must pass that root. bind casts the
 * root, which serves as both rootView and collapsingToolbar, then looks up the tab layout. A wrong
 * root type or a missing TabLayout makes bind throw instead of returning a partial binding.
 */
package app.epg2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.epg.ViewIds;

public final class ToolbarTabsBinding implements ViewBinding {
  @NonNull
  public final CollapsingToolbarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TabLayout tabLayout;

  public ToolbarTabsBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTabsBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before any id is searched.
    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;
    int id = ViewIds.date_tabs;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      // The message carries the resource name of the missing id, resolved through the root's
      // Resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ToolbarTabsBinding((CollapsingToolbarLayout) rootView, collapsingToolbar, tabLayout);
  }
}
