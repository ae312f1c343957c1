/*
 * Describes one bid in public fields with accessors: placement, advertiser domain, network, type,
 * price model, creative, assets, size, clicks, trackers and string parameters. As AdData it stands
 * as its own selected bid and reports no extras and no price info, so it can be passed where a
 * full response is expected.
 */
package ads.response;

import java.util.ArrayList;
import java.util.HashMap;

import ads.model.PriceModel;
import ads.pricing.PriceInfo;
import ads.asset.AdAsset;

public class Bid implements AdData {

    public String placement = "";
    public String advertiserDomain = "";
    public String network = null;
    public AdType adType = AdType.UNKNOWN;
    public PriceModel bidPrice;
    public String creativeId;
    public AdAsset[] assets;
    public HashMap<String, String> params;
    public int clicks = 0;
    /**
     * width and clicks default to 0, which AdResponse.setSelectedBid treats as absent and
     * therefore copies nothing.
     */
    public int width = 0;
    /**
     * There is no initializer, but as an int field it still starts at 0.
     */
    public int height;
    public ArrayList<String> trackers = null;
    public String rewardUrl;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public PriceModel getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(PriceModel bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getPlacement() {
        return placement;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setAdvertiserDomain(String advertiserDomain) {
        this.advertiserDomain = advertiserDomain;
    }

    @Override
    public String getNetwork() {
        return network;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public AdAsset[] getAssets() {
        return assets;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public int getClicks() {
        return clicks;
    }

    @Override
    public AdType getAdType() {
        return adType;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setCreativeId(String id) {
        creativeId = id;
    }

    public void setWidth(int i) {
        width = i;
    }

    public void setHeight(int i) {
        height = i;
    }

    public void setClicks(int i) {
        clicks = i;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setAssets(AdAsset[] assets) {
        this.assets = assets;
    }

    @Override
    public HashMap<String, Object> getExtras() {
        // Always null, so code that reads AdData extras must handle a missing map when it is given
        // a Bid.
        return null;
    }

    public void setTrackers(ArrayList<String> trackers) {
        this.trackers = trackers;
    }

    public ArrayList<String> getTrackers() {
        return trackers;
    }

    @Override
    public PriceInfo getPriceInfo() {
        // Always null; the bid's pricing is held in bidPrice, which this method does not consult.
        return null;
    }

    @Override
    public Bid getSelectedBid() {
        // Returns itself, so code calling getSelectedBid on AdData gets a usable bid whether it
        // holds a full response or a single bid.
        return this;
    }

    public void setRewardUrl(String rewardUrl) {
        this.rewardUrl = rewardUrl;
    }

}
