/*
 * Binds the show detail dialog layout: a ScrollView root with two buttons, four text views, an
 * icon, an illustration, a dot view, four guidelines and a tag container. bind resolves the
 * fourteen children in a fixed order and builds the binding only when all of them are present.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.LayoutIds;
import app.epg.ViewIds;

public final class ShowDetailBinding implements ViewBinding {
  public final Button deeplinkButton;

  public final Button showPageButton;

  public final AppCompatTextView dateTimeText;

  public final AppCompatTextView descriptionText;

  public final View dot;

  public final AppCompatTextView durationText;

  /**
   * Guidelines are required like every other child: bind throws if any of the four is absent from
   * the layout.
   */
  public final Guideline externalEndGuideline;

  public final Guideline externalStartGuideline;

  public final AppCompatImageView icon;

  public final AppCompatImageView illustration;

  public final Guideline internalEndGuideline;

  public final Guideline internalStartGuideline;

  public final LinearLayout tagContainer;

  public final AppCompatTextView titleText;

  /**
   * Declared last but assigned first in the constructor; field order has no effect on binding.
   */
  public final ScrollView rootView;

  public ShowDetailBinding(ScrollView rootView, Button deeplinkButton,
      Button showPageButton, AppCompatTextView dateTimeText,
      AppCompatTextView descriptionText, View dot,
      AppCompatTextView durationText, Guideline externalEndGuideline,
      Guideline externalStartGuideline, AppCompatImageView icon,
      AppCompatImageView illustration, Guideline internalEndGuideline,
      Guideline internalStartGuideline, LinearLayout tagContainer,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.deeplinkButton = deeplinkButton;
    this.showPageButton = showPageButton;
    this.dateTimeText = dateTimeText;
    this.descriptionText = descriptionText;
    this.dot = dot;
    this.durationText = durationText;
    this.externalEndGuideline = externalEndGuideline;
    this.externalStartGuideline = externalStartGuideline;
    this.icon = icon;
    this.illustration = illustration;
    this.internalEndGuideline = internalEndGuideline;
    this.internalStartGuideline = internalStartGuideline;
    this.tagContainer = tagContainer;
    this.titleText = titleText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and attachToParent
   * stays false.
   */
  public static ShowDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.epg_dialog_fragment_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_deeplink;
      // Lookups run in this order, and the first null stops the rest, so later views are never
      // searched once one is missing.
      Button deeplinkButton = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkButton == null) {
        break missingId;
      }

      id = ViewIds.button_show_page;
      Button showPageButton = ViewBindings.findChildViewById(rootView, id);
      if (showPageButton == null) {
        break missingId;
      }

      id = ViewIds.dateTime;
      AppCompatTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = ViewIds.description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = ViewIds.duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.external_end_guideline;
      Guideline externalEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (externalEndGuideline == null) {
        break missingId;
      }

      id = ViewIds.external_start_guideline;
      Guideline externalStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (externalStartGuideline == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = ViewIds.internal_end_guideline;
      Guideline internalEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (internalEndGuideline == null) {
        break missingId;
      }

      id = ViewIds.internal_start_guideline;
      Guideline internalStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (internalStartGuideline == null) {
        break missingId;
      }

      id = ViewIds.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new ShowDetailBinding((ScrollView) rootView, deeplinkButton, showPageButton,
          dateTimeText, descriptionText, dot, durationText, externalEndGuideline,
          externalStartGuideline, icon, illustration, internalEndGuideline, internalStartGuideline,
          tagContainer, titleText);
    }
    // getResourceName returns the full package:type/entry form, so a missing description view
    // gives a message ending in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
