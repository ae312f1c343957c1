// Stand-in for the ad SDK's bidder entry of an ad slot (AdSlotData): holds no data, so its JSON form is an empty object.
package ads.slot;

import org.json.JSONObject;

public class AdSlotData {
    public JSONObject toJson() {
        return new JSONObject();
    }
}
