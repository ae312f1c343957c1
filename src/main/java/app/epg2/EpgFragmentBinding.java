/*
 * Gives typed access to the epg_fragment layout: app bar, channel tabs, toolbar, error view,
 * empty-state text, show list and two included sub-layouts. inflate builds the layout and bind
 * resolves every required view in a fixed order. The two included roots are handed to their own
 * binding classes, so a missing view can fail either here or inside those nested bind calls.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.LayoutIds;
import app.epg.ViewIds;

import be.galtavia.modularisationhelper.ErrorView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class EpgFragmentBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final TabLayout channelTabs;

  /**
   * Refers to the same CoordinatorLayout as rootView; bind passes the root for both.
   */
  public final CoordinatorLayout coordinator;

  public final ErrorView errorView;

  public final TextView noShowTextView;

  public final RecyclerView showsRecyclerView;

  /**
   * A nested binding whose root is the included view found under the tab_filter_button ID, not a
   * view field of its own.
   */
  public final FilterAppBarBinding tabFilterButton;

  public final ToolbarTabsBinding tabFilterDate;

  public final MaterialToolbar toolbar;

  public EpgFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      TabLayout channelTabs, CoordinatorLayout coordinator,
      ErrorView errorView, TextView noShowText,
      RecyclerView showsRecyclerView, FilterAppBarBinding tabFilterButton,
      ToolbarTabsBinding tabFilterDate, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.channelTabs = channelTabs;
    this.coordinator = coordinator;
    this.errorView = errorView;
    this.noShowTextView = noShowText;
    this.showsRecyclerView = showsRecyclerView;
    this.tabFilterButton = tabFilterButton;
    this.tabFilterDate = tabFilterDate;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  public static EpgFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EpgFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.epg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EpgFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.channel_tabs;
      TabLayout channelTabs = ViewBindings.findChildViewById(rootView, id);
      if (channelTabs == null) {
        break missingId;
      }

      // The coordinator is the root itself, taken by cast rather than lookup; findChildViewById
      // searches below the root and would not match the root's own ID.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ViewIds.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.no_show_text_view;
      TextView noShowText = ViewBindings.findChildViewById(rootView, id);
      if (noShowText == null) {
        break missingId;
      }

      id = ViewIds.shows_recycler_view;
      RecyclerView showsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tab_filter_button;
      View tabFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (tabFilterButton == null) {
        break missingId;
      }
      // FilterAppBarBinding.bind casts this view to AppBarLayout and requires its filter button
      // and collapsing toolbar, throwing with their ID if either is missing.
      FilterAppBarBinding binding_tabFilterButton = FilterAppBarBinding.bind(tabFilterButton);

      id = ViewIds.tab_filter_date;
      View tabFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (tabFilterDate == null) {
        break missingId;
      }
      ToolbarTabsBinding binding_tabFilterDate = ToolbarTabsBinding.bind(tabFilterDate);

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EpgFragmentBinding(coordinator, appBar, channelTabs, coordinator,
          errorView, noShowText, showsRecyclerView, binding_tabFilterButton, binding_tabFilterDate,
          toolbar);
    }
    // When a lookup breaks out, id still holds the ID last assigned, so the message names the
    // first missing view in lookup order; with error_view absent, the message names error_view
    // even if later views are also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
