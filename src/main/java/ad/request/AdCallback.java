package ad.request;

import android.content.Context;

import ads.response.AdResponse;
import ads.response.AdType;

import errors.AdInvalidResponseException;
import errors.AdNoAdException;
import errors.AdParseException;
import errors.AdRequestException;
import errors.AdTimeoutException;

import tracking.AdEventTracker;
import tracking.AdSourceType;

import parsing.AdResponseParser;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

import log.Logger;

/**
 * An OKHttp Callback used to handle ad request response.
 */
public class AdCallback implements Callback {

    /**
     * Application context.
     */
    public Context context;

    /**
     * Listener to notify about ad request process result state.
     */
    public com.smartadserver.android.library.ui.SASAdView.AdResponseHandler listener;

    /**
     * Absolute time (in ms. since 01.01.1970), after which the call can be considered as timeout.
     */
    public long startTime;

    /** Ad event tracker to track various information. */
    public AdEventTracker eventTracker;

    /**
     * Ad type.
     */
    public AdType adRequest;

    /**
     * TAG for log output.
     */
    public static final String TAG = "b";

    /**
     * startTime is an absolute deadline in ms since epoch. AdLoader passes the current time plus
     * the ad timeout.
     */
    public AdCallback(Context context, com.smartadserver.android.library.ui.SASAdView.AdResponseHandler listener, long startTime, AdEventTracker tracker, AdType type) {
        this.context = context;
        this.listener = listener;
        this.startTime = startTime;
        this.eventTracker = tracker;
        this.adRequest = type;
    }

    public final void handleFailure(Exception exception) {
        Logger.getInstance().logError("Ad call failed with exception: " + exception.toString());
        listener.a(exception);
    }

    @Override
    public void onFailure(Call call, IOException exception) {

        // Canceled calls, whether through AdLoader.cancel or its timeout timer, produce no
        // tracking and no listener call here. The timer notifies on its own.
        if (!call.isCanceled()) {
            // If the call has been canceled, let's not call the listener

            if (exception instanceof SocketTimeoutException) {
                eventTracker.trackTimeout(exception, null, null);
            } else {
                eventTracker.trackError(exception, null, null);
            }

            handleFailure(exception);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        AdResponse adResponse = null;
        String responseString = null;

        try {

            if(call.isCanceled()) {
                response.close();
                return;
            }

            // This goes negative once the deadline has passed, e.g. deadline 10000 at time 10400
            // gives -400. It is handed to the parser as is.
            long remainingTime = startTime - System.currentTimeMillis();

            // Build an AdResponse to be returned to Publisher
            ResponseBody body = response.body();
            // Reads the whole body. A null body counts as empty and leads to the no-ad path.
            responseString = body != null ? body.string() : "";

            if (responseString.length() > 0) {
                Logger.getInstance().logDebug(TAG, "onSuccess:\n" + responseString);
                Logger.getInstance().logDebug(TAG, "remainingTime:" + remainingTime);

                adResponse = AdResponseParser.parse(responseString, remainingTime, eventTracker, adRequest);

                // A negative height means unknown. A missing header makes parseInt(null) throw
                // NumberFormatException, so the height stays as it is.
                if (adResponse.getHeight() < 0) {
                    // height unknown: take it from the "X-SMRT-I" header, if any
                    String adSize = response.headers().get("X-SMRT-I");
                    try {
                        int h = Integer.parseInt(adSize);
                        adResponse.setHeight(h);
                    } catch (NumberFormatException exception) {
                        // header missing or not a number: height is left as is
                    }
                }
            }

            if (adResponse != null) {
                Logger.getInstance().logInfo("Ad call succeeded with response: " + responseString);

                // determine ad source type
                int adSourceType = AdSourceType.Kind.DIRECT.getValue();
                if (adResponse.getBids() != null && adResponse.getBids().length > 0) {
                    adSourceType = AdSourceType.Kind.MEDIATION.getValue();
                }

                // guess if the creative is from RTB, by looking at the extra field "rtb"
                if (adResponse.getExtras() != null && adResponse.getExtras().get("rtb") != null) {
                    adSourceType = AdSourceType.Kind.RTB.getValue();
                }

                // The byte count uses the platform default charset.
                eventTracker.trackResponse(adResponse, responseString.getBytes().length, AdSourceType.Kind.channelTypeForValue(adSourceType));

                // deliver the ad response
                listener.b(adResponse);

            } else {
                Logger.getInstance().logWarning("There is no ad to deliver on this placement. Please check tha ad request parameters (in the loadAd method) and the ad programming on the manage interface.");

                // We arrive here just because there is no adResponse to deliver.
                eventTracker.trackResponse(null, responseString.getBytes().length, AdSourceType.Kind.NOAD);
                // Reached with an empty body, or when the parser returned null.
                listener.a(new AdNoAdException("No ad to deliver or invalid ad request parameters"));
            }

        } catch (AdTimeoutException exception) {
            eventTracker.trackTimeout(exception, null, null);
            handleFailure(exception);
        } catch (JSONException exception) {
            AdParseException parseException = new AdParseException("An error occurred when parsing JSON ad content. " + exception.getMessage());
            eventTracker.trackResponse(null, responseString.getBytes().length, AdSourceType.Kind.UNKNOWN);
            eventTracker.trackParseError(parseException, null, null, null, responseString);
            handleFailure(parseException);
        } catch (AdRequestException exception) {
            eventTracker.trackResponse(null, responseString.getBytes().length, AdSourceType.Kind.UNKNOWN);
            eventTracker.trackRequestError(exception, adRequest, null, AdSourceType.Kind.UNKNOWN, responseString);
            handleFailure(exception);
        } catch (AdInvalidResponseException exception) {
            eventTracker.trackResponse(null, responseString.getBytes().length, AdSourceType.Kind.UNKNOWN);
            handleFailure(exception);
        } finally {
            // Closed on every path, including the early return for a canceled call.
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }
}
