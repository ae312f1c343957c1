// Stand-in for the ad SDK's bidder option of an ad slot (BidderOption): holds no data, so its JSON form is an empty object.
package ads.slot;

import org.json.JSONObject;

public class BidderOption {
    public JSONObject toJson() {
        return new JSONObject();
    }
}
