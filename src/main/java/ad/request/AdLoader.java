package ad.request;

import android.content.Context;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import ads.response.AdContext;
import ads.response.AdType;

import errors.AdTimeoutException;

import tracking.AdEventTracker;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ads.common.SdkInfo;

import smartadserver.core.AppContextHolder;

import log.Logger;

/**
 * Performs ad calls.
 */
public class AdLoader {

    /**
     * Open ads call.
     */
    public Call call;

    /** Timer used to take track on ad request timeout. */
    public Timer timer;

    /** Ad request builder used to build requests. */
    public AdRequestBuilder requestBuilder;

    /** OkHTTP client used for ad calls. */
    public OkHttpClient client;

    /** Ad event tracker to track various information. */
    public AdEventTracker eventTracker;

    /** Application context. */
    public Context context;

    /** TAG for log output. */
    public static final String TAG = "c";


    /**
     * Constructor.
     *
     * @param context application context
     */
    public AdLoader(Context context) {
        // One Timer thread per loader, reused for every loadAd timeout.
        this.timer = new Timer();
        this.eventTracker = new AdEventTracker();
        this.context = context;
        requestBuilder = new AdRequestBuilder(context);
    }


    /**
     * Cancels running ad call, if any.
     * Do nothing if there is nothing to cancel
     */
    public synchronized void cancel() {
        // Clearing call makes a pending timeout task for it find a mismatch and drop.
        if (call != null) {
            call.cancel();
            call = null;
        }
    }


    /** Returns ad request post absolute time. */
    public long getRequestTime() {
        return requestBuilder.getRequestTime();
    }


    /**
     * Perform an ad load with the given {@link AdContext}.
     * The passed context contains all useful information about ad unit, ad slot and ad placement.
     *
     * @param adContext ad context
     * @param listener listener that is notified at the end of the operation
     */
    public synchronized void loadAd(final AdContext adContext, final com.smartadserver.android.library.ui.SASAdView.AdResponseHandler listener,  AdType responseType) {

        // build request and encoded json message
        Pair<Request, String> buildRequest = requestBuilder.buildRequest(adContext);

        Request requestBuilt = buildRequest.first;

        Logger.getInstance().logInfo("Will load ad from URL: " + requestBuilt.url().url());

        // init client if not given one
        final OkHttpClient currentClient = client != null ? client : AppContextHolder.getHttpClient();

        // track ad request
        eventTracker.trackRequest(adContext.getSlot(), adContext.getAdType(), requestBuilt.url().url() + "", buildRequest.second, adContext.isCached());

        // ad request post
        call = currentClient.newCall(requestBuilt);

        // launch the ad call
        AdCallback adCallback = new AdCallback(context, listener, System.currentTimeMillis() + SdkInfo.getInstance().getAdTimeout(), eventTracker, responseType) {
            @Override
            public void onFailure(Call httpCall, IOException e) {
                // Locking the loader keeps the callbacks from interleaving with the timer task or
                // cancel(). Clearing call afterwards makes this call's timer task drop.
                synchronized (AdLoader.this) {
                    super.onFailure(httpCall, e);
                    if (call == httpCall) call = null;
                }
            }

            @Override
            public void onResponse(Call httpCall, Response response) throws IOException {
                synchronized (AdLoader.this) {
                    super.onResponse(httpCall, response);
                    if (call == httpCall) call = null;
                }
            }
        };
        FirebasePerfOkHttpClient.enqueue(call, adCallback);


        // launch the timeout timer
        final long timeout = SdkInfo.getInstance().getAdTimeout();
        // Captured so the timer acts only while the loader's call is still this request and not
        // canceled. Canceling it makes AdCallback skip its listener call, so the listener gets the
        // timeout only once.
        final Call currentCall = call;

        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (AdLoader.this) {
                            if (currentCall == call && !call.isCanceled()) {
                                Logger.getInstance().logDebug(TAG, "Cancelling ad call");
                                call.cancel();
                                AdTimeoutException timeoutException = new AdTimeoutException("Ad request timeout (" + timeout + " ms)");

                                listener.a(timeoutException);
                                eventTracker.trackTimeout(timeoutException, adContext.getSlot(), adContext.getAdType());
                            } else {
                                Logger.getInstance().logDebug(TAG, "Cancel timer dropped");
                            }
                        }
                    }
                },
                timeout
        );
    }
}
