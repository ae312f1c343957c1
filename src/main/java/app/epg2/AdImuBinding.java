/*
 * Holds typed references to the views of the epg_item_ad_imu layout: a ConstraintLayout root, a
 * title TextView and a SASBannerView banner. inflate builds the layout and passes its root to
 * bind, which looks up each required child by ID and either builds the binding or throws naming
 * the first ID not found.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.LayoutIds;
import app.epg.ViewIds;

import com.smartadserver.android.library.ui.SASBannerView;

public final class AdImuBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView adTitle;

  public final SASBannerView adView;

  public AdImuBinding(ConstraintLayout rootView, TextView adTitle,
      SASBannerView adView) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.adView = adView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdImuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand lets parent supply
    // layout params while bind still receives the new root rather than the parent; passing true
    // with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.epg_item_ad_imu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdImuBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the missing view; with the title present but no banner, the message names ad_view.
    missingId: {
      id = ViewIds.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = ViewIds.ad_view;
      SASBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      return new AdImuBinding((ConstraintLayout) rootView, adTitle, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
