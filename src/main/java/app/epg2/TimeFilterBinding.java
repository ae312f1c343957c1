/*
 * Binds the time filter group, a MaterialButtonToggleGroup root with all-day, evening and now
 * buttons. It has only bind, which FilterBottomSheetBinding calls on its included container. The
 * group serves as both rootView and timeGroup.
 */
package app.epg2;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.ViewIds;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class TimeFilterBinding implements ViewBinding {
  public final Button allDayButton;

  public final Button eveningButton;

  public final Button nowButton;

  public final MaterialButtonToggleGroup timeGroup;

  public final MaterialButtonToggleGroup rootView;

  public TimeFilterBinding(MaterialButtonToggleGroup rootView,
      Button allDayButton, Button eveningButton, Button nowButton,
      MaterialButtonToggleGroup timeGroup) {
    this.rootView = rootView;
    this.allDayButton = allDayButton;
    this.eveningButton = eveningButton;
    this.nowButton = nowButton;
    this.timeGroup = timeGroup;
  }

  @Override
  public MaterialButtonToggleGroup getRoot() {
    return rootView;
  }

  /**
   * Buttons are required in the order all day, evening, now; the first absent one stops the lookup
   * and its ID appears in the exception message.
   */
  public static TimeFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_filter_all_day;
      Button allDayButton = ViewBindings.findChildViewById(rootView, id);
      if (allDayButton == null) {
        break missingId;
      }

      id = ViewIds.button_filter_evening;
      Button eveningButton = ViewBindings.findChildViewById(rootView, id);
      if (eveningButton == null) {
        break missingId;
      }

      id = ViewIds.button_filter_now;
      Button nowButton = ViewBindings.findChildViewById(rootView, id);
      if (nowButton == null) {
        break missingId;
      }

      // Cast rather than looked up; the same reference fills rootView and timeGroup, so either
      // field reaches the group.
      MaterialButtonToggleGroup timeGroup = (MaterialButtonToggleGroup) rootView;

      return new TimeFilterBinding((MaterialButtonToggleGroup) rootView, allDayButton,
          eveningButton, nowButton, timeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
