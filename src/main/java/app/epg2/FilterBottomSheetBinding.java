/*
 * Binds the filter bottom sheet layout, a LinearLayout root that includes a show-type filter group
 * and a time filter group. bind finds each included container by ID and hands it to that group's
 * own bind. The result is a tree of bindings in which the leaf buttons are checked by the nested
 * classes.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.LayoutIds;
import app.epg.ViewIds;

public final class FilterBottomSheetBinding implements ViewBinding {
  public final ShowTypeFilterBinding filterShowType;

  public final TimeFilterBinding filterTime;

  public final LinearLayout rootView;

  public FilterBottomSheetBinding(LinearLayout rootView,
      ShowTypeFilterBinding filterShowType, TimeFilterBinding filterTime) {
    this.rootView = rootView;
    this.filterShowType = filterShowType;
    this.filterTime = filterTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.epg_filter_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_filter_show_type;
      // Fetched as a plain View; ShowTypeFilterBinding.bind then casts it to
      // MaterialButtonToggleGroup and requires its three buttons.
      View filterShowType = ViewBindings.findChildViewById(rootView, id);
      if (filterShowType == null) {
        break missingId;
      }
      ShowTypeFilterBinding binding_filterShowType = ShowTypeFilterBinding.bind(filterShowType);

      id = ViewIds.container_filter_time;
      // TimeFilterBinding.bind casts this container and requires its all-day, evening and now
      // buttons; a missing button throws from inside that nested call, naming the button's ID
      // rather than this container's.
      View filterTime = ViewBindings.findChildViewById(rootView, id);
      if (filterTime == null) {
        break missingId;
      }
      TimeFilterBinding binding_filterTime = TimeFilterBinding.bind(filterTime);

      return new FilterBottomSheetBinding((LinearLayout) rootView, binding_filterShowType,
          binding_filterTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
