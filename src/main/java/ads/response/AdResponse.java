/*
 * Mutable, serializable description of one ad response: the offered bids and the selected one,
 * creative content and markup, size and assets, tracking and click URLs, pricing, caching and
 * playback flags. Most values are public fields with plain accessors. setSelectedBid also copies
 * bid metrics into the response, and setCacheTtl falls back to a one-day default. clone produces a
 * shallow copy that shares arrays, lists and the content buffer with the original.
 */
package ads.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import ads.pricing.PriceInfo;
import ads.asset.AdAsset;
import ads.common.TextUtils2;

public class AdResponse implements Serializable, Cloneable, AdData {

    /**
     * Holds the raw size list as one string; getSizes splits it on demand instead of storing an
     * array.
     */
    public String sizesSpec = "";
    public Bid[] bids;
    public String advertiserDomain = "";
    public AdAsset[] assets;
    public int apiVersion = 1;
    /**
     * -1 marks width, height, timestamp, expiryTime and index as not yet set, unlike the 0
     * defaults used in Bid.
     */
    public int width = -1;
    public int height = -1;
    public long timestamp = -1;
    public long expiryTime = -1;
    public AdType adType = AdType.UNKNOWN;
    public Bid selectedBid;
    public int index = -1;
    /**
     * Final, so one buffer lives for the whole object; setContent rewrites it in place, and clones
     * share it.
     */
    public final StringBuffer content = new StringBuffer();
    public String network;
    public String placement;
    public String slotId;
    public int position;
    public String markup;
    public boolean finished;

    public ArrayList<String> trackingUrls;

    public PriceInfo priceInfo;

    public String creativeId;

    public int priority = 0;

    public int clicks = 0;

    public int views = 0;

    public int viewHeight = 0;

    public boolean autoplay = false;

    public boolean muted = false;

    public HashMap<String, Object> extras;

    /**
     * Milliseconds; 86400000 is 24 hours, the same fallback that setCacheTtl applies.
     */
    public long cacheTtl = 86400000L;

    public boolean mraid;

    public boolean reloadable;

    public int getPriority() {
        return priority;
    }

    public void setWidth(int i) {
        width = i;
    }

    public void setTrackingUrls(ArrayList<String> clickTrackers) {
        this.trackingUrls = clickTrackers;
    }

    public ArrayList<String> getTrackingUrls() {
        return trackingUrls;
    }

    public void setExpiryTime(long value) {
        expiryTime = value;
    }

    @Override
    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public Bid[] getBids() {
        return bids;
    }

    public void setBids(Bid[] bids) {
        this.bids = bids;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setAdvertiserDomain(String domain) {
        this.advertiserDomain = domain;
    }

    public void setContent(String content) {
        // Clearing first makes this a replace rather than an append; a null argument leaves the
        // text "null", because StringBuffer.append writes that for a null string.
        this.content.delete(0, this.content.length());
        this.content.append(content);
    }

    public String getContent() {
        return this.content.toString();
    }

    @Override
    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public AdAsset[] getAssets() {
        return assets;
    }

    public int getWidth() {
        return width;
    }

    public void setCreativeId(String id) {
        creativeId = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String[] getSizes() {
        // Derived from sizesSpec on each call with nothing cached, so a later setSizesSpec takes
        // effect at once.
        return TextUtils2.split(sizesSpec);
    }

    public String clickUrl;

    public void setAssets(AdAsset[] assets) {
        this.assets = assets;
    }

    public String getSizesSpec() {
        return sizesSpec;
    }

    public void setSizesSpec(String sizesSpec) {
        this.sizesSpec = sizesSpec;
    }

    public void setHeight(int i) {
        height = i;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    @Override
    public AdType getAdType() {
        return adType;
    }

    @Override
    public Bid getSelectedBid() {
        return selectedBid;
    }

    public void setSelectedBid(Bid selectedBid) {
        // The bid is stored even when it is null; the metrics change only for a non-null bid whose
        // width and clicks are both non-zero.
        this.selectedBid = selectedBid;
        if (selectedBid != null) {
            // The bid's width feeds priority and views, and its clicks feed clicks and viewHeight;
            // e.g. width 300 and clicks 5 give priority 300, views 300, clicks 5 and viewHeight 5.
            int width = selectedBid.getWidth();
            int height = selectedBid.getClicks();

            // A zero in either value, such as a Bid left at its default width 0, keeps all four
            // metrics at their previous values.
            if (width != 0 && height != 0) {
                setPriority(width);
                setViews(width);
                setClicks(height);
                setViewHeight(height);
            }
        }
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getViews() {
        return this.views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getClicks() {
        return this.clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }


    @Override
    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setCacheTtl(long cacheTtl) {
        // Zero or negative values, e.g. -5, are replaced by the one-day default, so cacheTtl stays
        // positive.
        this.cacheTtl = cacheTtl > 0 ? cacheTtl : 86400000L;
    }

    public long getCacheTtl() {
        return cacheTtl;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public boolean isMraid() {
        return mraid;
    }

    public void setMraid(boolean mraid) {
        this.mraid = mraid;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one by one, so bids, assets, trackingUrls, extras, priceInfo
        // and the content buffer are shared with the original rather than duplicated.
        return super.clone();
    }

    public boolean isReloadable() {
        return reloadable;
    }

    public void setReloadable(boolean reloadable) {
        this.reloadable = reloadable;
    }
}
