// Stand-in for the ad SDK's bidder base (BaseBidder): holds the bidder's settings and base params; keeps the last report where a reader can see it.
package ads.bidding;

import java.util.Map;

public abstract class BaseBidder {
    public final BidderInfo settings;
    public final Map<String, String> baseParams;
    public Object lastReport;
    public Map<String, String> lastReportParams;

    public BaseBidder(BidderInfo settings, Map<String, String> baseParams) {
        this.settings = settings;
        this.baseParams = baseParams;
    }

    public abstract Map<String, String> buildParams();

    public void reportTimeout(long elapsedMillis, Map<String, String> params) {
        lastReport = elapsedMillis;
        lastReportParams = params;
    }

    public void reportBid(smartadserver.core.BidResult result, Map<String, String> params) {
        lastReport = result;
        lastReportParams = params;
    }
}
