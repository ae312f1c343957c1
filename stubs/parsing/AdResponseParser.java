// Stand-in for the ad SDK's response parser (AdResponseParser): reads the response's content, size, creative id, extras and bids from its JSON; a response read after its deadline is a timeout.
package parsing;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.response.AdResponse;
import ads.response.AdType;
import ads.response.Bid;
import errors.AdInvalidResponseException;
import errors.AdRequestException;
import errors.AdTimeoutException;
import tracking.AdEventTracker;

public final class AdResponseParser {
    public static AdResponse parse(String json, long remainingTime, AdEventTracker tracker, AdType type)
            throws JSONException, AdTimeoutException, AdRequestException, AdInvalidResponseException {
        if (remainingTime < 0) {
            throw new AdTimeoutException("Ad response read " + (-remainingTime) + " ms after the deadline");
        }
        JSONObject object = new JSONObject(json);
        AdResponse response = new AdResponse();
        response.setAdType(type);
        response.setContent(object.optString("content", ""));
        response.setWidth(object.optInt("width", -1));
        response.setHeight(object.optInt("height", -1));
        response.setCreativeId(object.optString("creativeId", null));
        JSONObject extras = object.optJSONObject("extras");
        if (extras != null) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, extras.get(key));
            }
            response.setExtras(map);
        }
        JSONArray bids = object.optJSONArray("bids");
        if (bids != null) {
            Bid[] parsed = new Bid[bids.length()];
            for (int i = 0; i < parsed.length; i++) {
                JSONObject bid = bids.getJSONObject(i);
                parsed[i] = new Bid();
                parsed[i].setNetwork(bid.optString("network", null));
                parsed[i].setPlacement(bid.optString("placement", ""));
            }
            response.setBids(parsed);
        }
        return response;
    }
}
