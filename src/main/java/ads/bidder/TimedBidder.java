/*
 * Adapts BaseBidder to the BidCallback interface by forwarding timeout and bid callbacks to the
 * base reporting methods. Each report carries an event-parameter map that holds the elapsed time
 * in seconds, or -1 when the bidder is unlimited. Request parameters are built from the app
 * package name, when an application context is held, together with the platform and SDK versions.
 */
package ads.bidder;

import android.content.Context;

import ads.params.ParamBuilder;

import java.util.HashMap;
import java.util.Map;

import ads.bidding.BaseBidder;
import ads.bidding.BidderInfo;

import ads.common.PlatformInfo;
import ads.common.SdkInfo;

import smartadserver.core.AppContextHolder;
import smartadserver.core.AppInfo;
import smartadserver.core.BidResult;

public class TimedBidder extends BaseBidder implements BidCallback {

    public final boolean unlimited;
    /**
     * Stays 0 until onTimeout runs, so a bid reported before any timeout carries "0.0" unless
     * unlimited is set.
     */
    public long elapsedMillis = 0;

    public TimedBidder(BidderInfo settings, boolean unlimited) {
        super(settings, new HashMap<>());
        this.unlimited = unlimited;
    }

    @Override
    public void onTimeout(long elapsedMillis) {
        // Stored before the parameters are built because buildEventParams reads this field rather
        // than the argument.
        this.elapsedMillis = elapsedMillis;
        reportTimeout(elapsedMillis, buildEventParams());
    }

    @Override
    public void onBid(BidResult responses) {
        reportBid(responses, buildEventParams());
    }

    @Override
    public Map<String, String> buildParams() {
        Context context = AppContextHolder.getContext();
        // With no held context the package name is passed as null instead of being looked up.
        return ParamBuilder.create(context != null ? AppInfo.getInstance(context).getPackageName2() : null,
                "Smartadserver", PlatformInfo.getInstance().getVersion(), SdkInfo.getInstance().getVersion());
    }

    public final Map<String, String> buildEventParams() {
        Map<String, String> params = new HashMap<>();
        // Milliseconds become fractional seconds, e.g. 2500 gives "2.5"; an unlimited bidder sends
        // "-1" whatever the elapsed time.
        params.put("num1={[eventValue]}", unlimited ? "-1" : "" + elapsedMillis / 1000.0f);
        return params;
    }

}
