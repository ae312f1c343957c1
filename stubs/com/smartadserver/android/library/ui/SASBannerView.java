// Stand-in for the Smart AdServer display SDK: the banner view that reports to a BannerListener.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.smartadserver.android.library.model.SASAdElement;

/**
 * A SASAdView that tells its listener a(view, failure) or d(view, ad) after each load, and f(view)
 * when its ad is clicked. The other listener members (b, c, e, g, h) are other banner events, which
 * this stand-in never raises.
 */
public class SASBannerView extends SASAdView {

    public interface BannerListener {
        /** Loading failed. */
        void a(SASBannerView view, Exception exception);

        void b(SASBannerView view);

        void c(SASBannerView view);

        /** An ad was loaded and is shown. */
        void d(SASBannerView view, SASAdElement ad);

        void e(SASBannerView view);

        /** The ad was clicked. */
        void f(SASBannerView view);

        void g(SASBannerView view, int value);

        void h(SASBannerView view);
    }

    private BannerListener bannerListener;

    public SASBannerView(Context context) {
        super(context);
    }

    public SASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    @Override
    protected void onAdLoaded(SASAdElement ad) {
        BannerListener listener = bannerListener;
        if (listener != null) {
            listener.d(this, ad);
        }
    }

    @Override
    protected void onAdClicked() {
        BannerListener listener = bannerListener;
        if (listener != null) {
            listener.f(this);
        }
    }

    @Override
    protected void onAdFailed(Exception exception) {
        BannerListener listener = bannerListener;
        if (listener != null) {
            listener.a(this, exception);
        }
    }
}
