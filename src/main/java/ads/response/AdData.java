/*
 * Read-only view shared by a whole response and a single bid, so callers can read type, network,
 * height, price and chosen bid from either.
 */
package ads.response;

import java.util.HashMap;

import ads.pricing.PriceInfo;

public interface AdData {

    HashMap<String, Object> getExtras();

    AdType getAdType();

    String getNetwork();

    int getHeight();

    PriceInfo getPriceInfo();

    Bid getSelectedBid();

}
