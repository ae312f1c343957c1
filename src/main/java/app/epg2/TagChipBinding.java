/*
 * Wraps the tag item layout, whose root is itself a Chip, so there are no child views to look up.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import app.epg.LayoutIds;

public final class TagChipBinding implements ViewBinding {
  public final Chip rootView;

  public TagChipBinding(Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  public Chip getRoot() {
    return rootView;
  }

  public static TagChipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.epg_shows_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TagChipBinding bind(View rootView) {
    // Unlike the other bind methods, the only check is for a null root; a root that is not a Chip
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TagChipBinding((Chip) rootView);
  }
}
