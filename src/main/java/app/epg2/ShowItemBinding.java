/*
 * Binds the show list item layout: a LinearLayout root holding a clickable card with a content
 * container, text for category, date, live state and title, an illustration and a tag container.
 * Only the inflate that takes a parent exists. bind resolves the eight children in order and
 * throws naming the first one missing.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.LayoutIds;
import app.epg.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class ShowItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView category;

  public final MaterialCardView clickableContainer;

  public final ConstraintLayout containerCardShowContent;

  public final AppCompatTextView displayDate;

  public final AppCompatTextView displayLive;

  public final AppCompatImageView illustration;

  public final LinearLayout tagContainer;

  public final AppCompatTextView title;

  public ShowItemBinding(LinearLayout rootView, AppCompatTextView category,
      MaterialCardView clickableContainer,
      ConstraintLayout containerCardShowContent, AppCompatTextView displayDate,
      AppCompatTextView displayLive, AppCompatImageView illustration,
      LinearLayout tagContainer, AppCompatTextView title) {
    this.rootView = rootView;
    this.category = category;
    this.clickableContainer = clickableContainer;
    this.containerCardShowContent = containerCardShowContent;
    this.displayDate = displayDate;
    this.displayLive = displayLive;
    this.illustration = illustration;
    this.tagContainer = tagContainer;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params to the inflated root; passing true adds the row to parent at
   * once, and true with a null parent fails in addView.
   */
  public static ShowItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.epg_item_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = ViewIds.clickable_container;
      // Views nested inside this card are still found from rootView, since each child's
      // findViewById searches its whole subtree.
      MaterialCardView clickableContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickableContainer == null) {
        break missingId;
      }

      id = ViewIds.container_card_show_content;
      ConstraintLayout containerCardShowContent = ViewBindings.findChildViewById(rootView, id);
      if (containerCardShowContent == null) {
        break missingId;
      }

      id = ViewIds.display_date;
      AppCompatTextView displayDate = ViewBindings.findChildViewById(rootView, id);
      if (displayDate == null) {
        break missingId;
      }

      id = ViewIds.display_live;
      AppCompatTextView displayLive = ViewBindings.findChildViewById(rootView, id);
      if (displayLive == null) {
        break missingId;
      }

      // The illustration, tag_container and title IDs are also used by ShowDetailBinding; each
      // lookup is scoped to the root passed in, so the two layouts do not clash.
      id = ViewIds.illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = ViewIds.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShowItemBinding((LinearLayout) rootView, category, clickableContainer,
          containerCardShowContent, displayDate, displayLive, illustration, tagContainer, title);
    }
    // id holds the last ID tried, so the exception names the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
