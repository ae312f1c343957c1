/*
 * Wraps a date item layout whose root is a LinearLayout holding three TextViews, for the day, the
 * month and a semantic label, so callers reach those views through fields instead of repeated
 * lookups. inflate builds the tree from LayoutIds.epg_tab_filter_date_item, optionally adds it to
 * a parent, and then hands the root to bind. bind resolves each child by id and throws if any is
 * absent, so a returned binding always has all three views set.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.LayoutIds;
import app.epg.ViewIds;

public final class DateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView semanticText;

  public DateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull TextView monthText, @NonNull TextView semanticText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.monthText = monthText;
    this.semanticText = semanticText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the parent still supplies layout params
    // and the root view itself is returned; addView then attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.epg_tab_filter_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception after the block can name the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw; the method returns only
    // when all three views are found.
    missingId: {
      id = ViewIds.display_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = ViewIds.display_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = ViewIds.display_semantic;
      TextView semanticText = ViewBindings.findChildViewById(rootView, id);
      if (semanticText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DateItemBinding((LinearLayout) rootView, dayText, monthText, semanticText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
