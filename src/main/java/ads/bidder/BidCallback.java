package ads.bidder;

import smartadserver.core.BidResult;

/**
 * Interface that defines bidder callback methods
 */
public interface BidCallback {

    /**
     * Receives the elapsed time in milliseconds.
     */
    void onTimeout(long elapsedMillis);

    void onBid(BidResult responses);

}
