/*
 * Holds one bidder's settings (placement, name, enabled flag and timeout) and exposes them through
 * the BidderInfo getters, each of which returns its field unchanged.
 */
package ads.bidder;

import ads.bidding.BidderInfo;

public class BidderRecord implements BidderInfo {

    public final String placement;
    public final String name;
    public final boolean enabled;
    /**
     * Unlike the other fields, timeout is not final, so it can be changed after construction and
     * getTimeout then returns the new value.
     */
    public long timeout;

    public BidderRecord(String placement, String name, boolean enabled, long timeout) {
        this.placement = placement;
        this.name = name;
        this.enabled = enabled;
        this.timeout = timeout;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}
