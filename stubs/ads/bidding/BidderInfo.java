// Stand-in for the ad SDK's bidder settings (BidderInfo): name, timeout, placement and whether the bidder is on.
package ads.bidding;

public interface BidderInfo {
    String getName();

    long getTimeout();

    String getPlacement();

    boolean isEnabled();
}
