/*
 * Carries the state of one ad request as public fields with getters: slot, request id, type, cache
 * and test flags, placement, markup, network name and JSON payload. Only the payload also has a
 * setter, so it can be replaced after construction.
 */
package ads.response;

import org.json.JSONObject;

import ads.placement.PlacementInfo;

public class AdContext {

    public AdSlot slot;
    public String requestId;
    public AdType adType;
    public boolean cached;
    public boolean testMode;
    public PlacementInfo placementInfo;
    public String markup;
    public String networkName;
    public JSONObject payload;

    /**
     * The parameter order differs from the field order (payload comes third and networkName last),
     * so positional callers must follow this signature.
     */
    public AdContext(String requestId, AdSlot slot, JSONObject payload, AdType adType, boolean cached, PlacementInfo placementInfo, boolean testMode, String markup, String networkName) {
        this.requestId = requestId;
        this.slot = slot;
        this.payload = payload;
        this.adType = adType;
        this.cached = cached;
        this.placementInfo = placementInfo;
        this.testMode = testMode;
        this.markup = markup;
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public AdSlot getSlot() {
        return slot;
    }

    public String getRequestId() {
        return requestId;
    }

    public AdType getAdType() {
        return adType;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public PlacementInfo getPlacementInfo() {
        return placementInfo;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public String getMarkup() {
        return markup;
    }

}
