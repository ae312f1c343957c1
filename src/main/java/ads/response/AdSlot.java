/*
 * Identifies an ad slot by account, network or ad-unit id, zone, format, subtype and master flag,
 * and predefines a set of shared slot constants. Every identity check goes through a string key
 * that the constructors build once. equals, hashCode and toString all use that key, so a public
 * field changed later counts for identity only after buildKey is called again.
 */
package ads.response;

import java.net.URL;
import java.util.List;
import java.util.Map;

import ads.slot.AdSlotData;
import ads.slot.BidderOption;

public class AdSlot {
    /**
     * The constants use the ad-unit constructor, so their networkId is -1; BANNER_1's key is
     * "104808/-1/663262/15140//master", where the empty format leaves two adjacent slashes.
     */
    public static final AdSlot BANNER_1 = new AdSlot(104808, "663262", 15140, "", null, true);
    public static final AdSlot BANNER_2 = new AdSlot(104808, "663530", 15140, "", null, true);
    public static final AdSlot BANNER_3 = new AdSlot(104808, "977588", 15140, "", null, true);
    public static final AdSlot BANNER_4 = new AdSlot(104808, "663531", 15140, "", null, true);
    public static final AdSlot INTERSTITIAL_1 = new AdSlot(104808, "663264", 12167, "", null, true);
    public static final AdSlot INTERSTITIAL_2 = new AdSlot(104808, "977590", 12167, "", null, true);
    public static final AdSlot INTERSTITIAL_3 = new AdSlot(104808, "977595", 12167, "", null, true);
    public static final AdSlot REWARDED_VIDEO = new AdSlot(104808, "795153", 12167, "rewardedvideo", null, true);
    public static final AdSlot NATIVE_1 = new AdSlot(104808, "977584", 15140, "", null, true);
    public static final AdSlot NATIVE_2 = new AdSlot(104808, "977585", 15140, "", null, true);
    public static final AdSlot NATIVE_3 = new AdSlot(104808, "720265", 15140, "", null, true);
    public static final AdSlot NATIVE_4 = new AdSlot(104808, "977587", 15140, "", null, true);
    public static final AdSlot NATIVE_5 = new AdSlot(104808, "692588", 15140, "", null, true);
    /**
     * The three in-app bidding slots share account, ad unit and zone and differ only in format,
     * which is what keeps their keys, and so their equality, distinct.
     */
    public static final AdSlot BANNER_INAPP_BIDDING = new AdSlot(104808, "1160279", 85867, "banner-inapp-bidding", null, true);
    public static final AdSlot INTERSTITIAL_INAPP_BIDDING = new AdSlot(104808, "1160279", 85867, "interstitial-inapp-bidding", null, true);
    public static final AdSlot REWARDED_INAPP_BIDDING = new AdSlot(104808, "1160279", 85867, "rewarded-inapp-bidding", null, true);
    public long accountId;
    public long networkId;
    public long zoneId;
    public final String format;
    public String adUnitId = "";
    public boolean master;
    /**
     * These optional parts are null at construction, so they enter the key only if they are set
     * and buildKey is run again afterwards.
     */
    public Map<Object, Object> extras;
    public final String subtype;
    public String key = "";
    public URL url = null;
    public List<AdSlotData> bidders = null;
    public List<BidderOption> bidderConfigs = null;

    /**
     * Network-id form with no subtype and with master set; adUnitId stays empty, so hasAdUnitId
     * returns false.
     */
    public AdSlot(long accountId, long networkId, long zoneId, String format) {
        this(accountId, networkId, zoneId, format, null, true);
    }

    public long getAccountId() {
        return accountId;
    }

    public long getZoneId() {
        return zoneId;
    }

    public long getNetworkId() {
        return networkId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getFormat() {
        return format;
    }

    public String getSubtype() {
        return subtype;
    }

    public Map<Object, Object> getExtras() {
        return extras;
    }

    public URL getUrl() {
        return url;
    }

    public List<AdSlotData> getBidders() {
        return bidders;
    }

    public List<BidderOption> getBidderConfigs() {
        return bidderConfigs;
    }

    public AdSlot(long accountId, long networkId, long zoneId, String format, String subtype, boolean master) {
        this.accountId = accountId;
        this.networkId = networkId;
        this.zoneId = zoneId;
        this.format = format;
        this.master = master;
        this.subtype = subtype;
        buildKey();
    }

    public AdSlot(long accountId, String adUnitId, long zoneId, String format, String subtype, boolean master) {
        // -1 marks a slot addressed by ad-unit id rather than network id; the value still appears
        // in the key.
        this.networkId = -1;
        this.accountId = accountId;
        this.adUnitId = adUnitId;
        this.zoneId = zoneId;
        this.format = format;
        this.master = master;
        this.subtype = subtype;
        buildKey();
    }

    public final void buildKey() {
        // Each optional part is appended after its own slash only when it is non-null, using the
        // toString form of extras, url and the two lists.
        key = accountId + "/" + networkId + "/" + adUnitId + "/" + zoneId + "/" + format + "/" +
                (master ? "master" : "slave") + (subtype != null ? ("/" + subtype) : "") +
                (extras != null ? ("/" + extras) : "") + (url != null ? ("/" + url) : "") +
                (bidders != null ? ("/" + bidders) : "") + (bidderConfigs != null ? ("/" + bidderConfigs) : "");
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof AdSlot) {
            AdSlot slot = (AdSlot) obj;
            // Slots are equal exactly when their keys match, so two slots whose keys were built
            // before their extras were set compare equal despite different extras.
            result = key.equals(slot.key);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }

    public boolean isMaster() {
        return master;
    }

    public boolean hasAdUnitId() {
        return adUnitId != null && !adUnitId.isEmpty();
    }

}
