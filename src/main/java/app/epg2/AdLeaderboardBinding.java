/*
 * Binds the leaderboard ad item layout, a FrameLayout root holding one banner ad view. inflate
 * creates the layout, optionally attaches it to parent, and passes it to bind, which requires the
 * banner child and throws naming its ID if it is absent.
 */
package app.epg2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.epg.LayoutIds;
import app.epg.ViewIds;

import com.smartadserver.android.library.ui.SASBannerView;

public final class AdLeaderboardBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final SASBannerView adView;

  public AdLeaderboardBinding(FrameLayout rootView, SASBannerView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdLeaderboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.epg_item_ad_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdLeaderboardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ad_view;
      SASBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new AdLeaderboardBinding((FrameLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
