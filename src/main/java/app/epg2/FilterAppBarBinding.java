/*
 * Binds an included filter bar whose root is an AppBarLayout holding a filter button and a
 * collapsing toolbar. There is only bind, so it works on a view already inflated as part of a
 * larger layout, as EpgFragmentBinding does for tab_filter_button.
 */
package app.epg2;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FilterAppBarBinding implements ViewBinding {
  /**
   * Holds the root view; getRoot returns this field.
   */
  public final AppBarLayout appBar;

  public final Button filterButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public FilterAppBarBinding(AppBarLayout rootView, Button filterButton,
      CollapsingToolbarLayout collapsingToolbar) {
    this.appBar = rootView;
    this.filterButton = filterButton;
    this.collapsingToolbar = collapsingToolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return appBar;
  }

  public static FilterAppBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_filter;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar_button_filter;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so an included root that is not an AppBarLayout throws
      // ClassCastException.
      return new FilterAppBarBinding((AppBarLayout) rootView, filterButton, collapsingToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
