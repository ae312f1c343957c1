/*
 * Extends AdResponse with the name of the bidder that produced it, read from a JSON creative that
 * must carry a non-empty bidderName.
 */
package ads.response;

import org.json.JSONException;
import org.json.JSONObject;

public class BidderAdResponse extends AdResponse {

    public String bidderName = "";

    public BidderAdResponse() {
    }

    public BidderAdResponse(JSONObject creative) throws JSONException {
        super();
        String bidderName = creative.optString("bidderName", "");
        // A missing name and an empty one both end here because optString defaults to ""; no other
        // field is read from the JSON.
        if (bidderName.isEmpty()) {
            throw new JSONException("Missing required bidderName in ad element");
        }
        this.bidderName = bidderName;
    }

    public String getBidderName() {
        return bidderName;
    }


}
