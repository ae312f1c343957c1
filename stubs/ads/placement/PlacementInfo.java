// Stand-in for the ad SDK's placement information (PlacementInfo): the header-bidding bid a placement is called with, its type, price, currency, keyword, bid id and deal id.
package ads.placement;

import bidding.Bid;

public class PlacementInfo {
    public final Bid.Type type;
    public final double cpm;
    public final String currency;
    public final String keyword;
    public final String hbBid;
    public final String dealId;

    public PlacementInfo(Bid.Type type, double cpm, String currency, String keyword, String hbBid, String dealId) {
        this.type = type;
        this.cpm = cpm;
        this.currency = currency;
        this.keyword = keyword;
        this.hbBid = hbBid;
        this.dealId = dealId;
    }

    public Bid.Type getType() {
        return type;
    }

    public double getCpm() {
        return cpm;
    }

    public String getCurrency() {
        return currency;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getHbBid() {
        return hbBid;
    }

    public String getDealId() {
        return dealId;
    }
}
