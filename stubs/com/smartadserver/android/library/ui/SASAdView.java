// Stand-in for the Smart AdServer display SDK: the base ad view that loads an ad for a placement (no network).
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.util.SASConfiguration;

import java.util.concurrent.atomic.AtomicLong;

/**
 * i1(placement) loads an ad: on the main looper, the view either shows a plain creative naming
 * the page and format and reports it loaded, or reports a failure: SDK not configured or another
 * site (IllegalStateException), or a page or format id that is not positive
 * (SASNoAdToDeliverException). A tap on the view while an ad is shown reports a click. q1()
 * releases the view: a pending load is dropped and nothing more is reported. Member names are
 * those the app's code calls.
 */
public class SASAdView extends FrameLayout {

    /** The handler the app's own ad-request code reports to: a(failure) or b(its ad response). */
    public interface AdResponseHandler {
        void a(Exception exception);

        void b(Object adResponse);
    }

    private static final String TAG = "SASAdView";
    private static final AtomicLong INSERTIONS = new AtomicLong();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingLoad;
    private SASAdElement currentAd;

    public SASAdView(Context context) {
        super(context);
    }

    public SASAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the placement; a load still pending is replaced. */
    public void i1(final SASAdPlacement placement) {
        cancelPending();
        pendingLoad = new Runnable() {
            @Override
            public void run() {
                if (pendingLoad == this) {
                    pendingLoad = null;
                    deliver(placement);
                }
            }
        };
        mainHandler.post(pendingLoad);
    }

    /** Releases the view: drops a pending load and the shown ad. */
    public void q1() {
        cancelPending();
        removeAllViews();
        currentAd = null;
        setOnClickListener(null);
    }

    /** The ad on show, or null. */
    public SASAdElement getCurrentAd() {
        return currentAd;
    }

    protected void onAdLoaded(SASAdElement ad) {
    }

    protected void onAdFailed(Exception exception) {
    }

    protected void onAdClicked() {
    }

    private void deliver(SASAdPlacement placement) {
        SASConfiguration configuration = SASConfiguration.z();
        Exception failure = null;
        if (!configuration.r()) {
            failure = new IllegalStateException("SDK not configured");
        } else if (placement.getSiteId() != configuration.siteId()) {
            failure = new IllegalStateException("Site " + placement.getSiteId() + " is not the configured site " + configuration.siteId());
        } else if (placement.getPageId() <= 0 || placement.getFormatId() <= 0) {
            failure = new SASNoAdToDeliverException("No ad to deliver for page " + placement.getPageId() + ", format " + placement.getFormatId());
        }
        if (configuration.isLoggingEnabled()) {
            Log.d(TAG, (failure == null ? "ad loaded for " : "ad failed (" + failure.getMessage() + ") for ") + placement);
        }
        removeAllViews();
        if (failure != null) {
            currentAd = null;
            setOnClickListener(null);
            onAdFailed(failure);
            return;
        }
        SASAdElement ad = new SASAdElement(placement, INSERTIONS.incrementAndGet());
        TextView creative = new TextView(getContext());
        creative.setGravity(Gravity.CENTER);
        creative.setText("Ad · page " + placement.getPageId() + " · format " + placement.getFormatId());
        addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentAd = ad;
        setOnClickListener(v -> onAdClicked());
        onAdLoaded(ad);
    }

    private void cancelPending() {
        if (pendingLoad != null) {
            mainHandler.removeCallbacks(pendingLoad);
            pendingLoad = null;
        }
    }
}
