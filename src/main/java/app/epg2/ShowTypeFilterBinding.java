/*
 * Binds a show-type filter group whose root is a MaterialButtonToggleGroup with all,
 * audio-description and subtitles buttons. It has only bind, which FilterBottomSheetBinding calls
 * on its included container. The three buttons are required, and the group is the root itself.
 */
package app.epg2;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.ViewIds;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ShowTypeFilterBinding implements ViewBinding {
  public final MaterialButtonToggleGroup rootView;

  public final Button showTypeAllButton;

  public final Button showTypeAudioDescButton;

  public final Button showTypeSubtitlesButton;

  /**
   * The same object as rootView; bind fills both from one cast.
   */
  public final MaterialButtonToggleGroup showTypeGroup;

  public ShowTypeFilterBinding(MaterialButtonToggleGroup rootView,
      Button showTypeAllButton, Button showTypeAudioDescButton,
      Button showTypeSubtitlesButton,
      MaterialButtonToggleGroup showTypeGroup) {
    this.rootView = rootView;
    this.showTypeAllButton = showTypeAllButton;
    this.showTypeAudioDescButton = showTypeAudioDescButton;
    this.showTypeSubtitlesButton = showTypeSubtitlesButton;
    this.showTypeGroup = showTypeGroup;
  }

  @Override
  public MaterialButtonToggleGroup getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing button, checked in the order all, audio
   * description, subtitles.
   */
  public static ShowTypeFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.button_filter_show_type_all;
      Button showTypeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showTypeAllButton == null) {
        break missingId;
      }

      id = ViewIds.button_filter_show_type_audio_desc;
      Button showTypeAudioDescButton = ViewBindings.findChildViewById(rootView, id);
      if (showTypeAudioDescButton == null) {
        break missingId;
      }

      id = ViewIds.button_filter_show_type_subtitles;
      Button showTypeSubtitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (showTypeSubtitlesButton == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById does not match the root's own ID; a
      // root of another type throws ClassCastException here before the constructor runs.
      MaterialButtonToggleGroup showTypeGroup = (MaterialButtonToggleGroup) rootView;

      return new ShowTypeFilterBinding((MaterialButtonToggleGroup) rootView, showTypeAllButton,
          showTypeAudioDescButton, showTypeSubtitlesButton, showTypeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
