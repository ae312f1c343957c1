package ad.request;

import android.content.Context;
import android.util.Pair;

import ads.response.AdContext;
import ads.response.AdSlot;

import ads.slot.AdSlotData;
import ads.slot.BidderOption;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import bidding.Bid;

import okhttp3.MultipartBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.common.PlatformInfo;
import ads.common.SdkInfo;

import network.ConnectivityUtil;

import smartadserver.core.AppInfo;
import core.CoreSdkInfo;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import log.Logger;

import usprivacy.UsPrivacy;

import gpp.GppConsent;

import app.consent3.ConsentInfo;

import tcf.GdprConsent;

/**
 * Build requests URL and Multipart POST messages from given ad context information.
 */
public class AdRequestBuilder {

    /**
     * Reflects the application name.
     */
    public String appName;

    /**
     * Reflects the application bundle id.
     */
    public String bundleId;

    /**
     * Stays -1 until buildUrl runs, then holds the "tmstp" value sent in the most recently built
     * URL.
     */
    public long requestTime = -1;

    /**
     * Constructor.
     *
     * @param context application context
     */
    public AdRequestBuilder(Context context) {
        appName = AppInfo.getInstance(context).getAppName();
        bundleId = AppInfo.getInstance(context).getPackageName2();
    }

    /**
     * Method to return timestamp (in ms since 01.01.1970) used for "tmstp" ad call parameter.
     * By default, only one timestamp value is generated during application lifecycle.
     * It is regenerated if forceGeneration is true
     * @param forceGeneration true if a new timestamp should be generated, false otherwise
     * @return timestamp (in ms since 01.01.1970)
     */
    public static String currentTimestamp(boolean forceGeneration) {
        // The value is static, so it is shared by every builder, and 0 means not generated yet.
        // Non-master slots reuse the last value, e.g. a master call at 1000 followed by slave
        // calls all send tmstp=1000.
        if (forceGeneration || timestamp == 0)
            timestamp = System.currentTimeMillis();
        return String.valueOf(timestamp);
    }

    /**
     * Shared across all instances; 0 until the first currentTimestamp call.
     */
    public static long timestamp;

    /**
     * Build ad request URL without Multipart post
     *
     * @param adContext ad context
     * @param params Additional parameters to pass to ad request
     * @return built URL
     */
    public String buildUrl(AdContext adContext, Map<String, String> params) {

        // Copying keeps the caller's map unchanged; keys put below replace same-named keys from
        // params. params must be non-null.
        Map<String, String> additionalParams = new HashMap<>(params);

        // Build Ad Call URL
        AdSlot slot = adContext.getSlot();

        String targeting = "";

        // a numeric ad unit id goes in "pgid", a text one in "pgname";
        // without ad unit id, the network id is used as "pgid"
        boolean pgIdSet = false;
        // Only an id that parses as an int becomes "pgid": "12345" does, but "home" or an
        // out-of-range "9999999999" goes to "pgname".
        if (slot.hasAdUnitId()) {
            try {
                Integer.parseInt(slot.getAdUnitId());
                additionalParams.put("pgid", slot.getAdUnitId());
                pgIdSet = true;
            } catch (NumberFormatException e) {
                targeting = slot.getAdUnitId();  // text ad unit id, sent as pgname
            }
            // Parentheses are stripped only from text ids, e.g. "(home)" becomes pgname "home".
            if (targeting.startsWith("(") && targeting.endsWith(")")) {
                // removing surrounding parenthesis, if any
                targeting = targeting.substring(1, targeting.length() - 1);
            }
            if (!pgIdSet) {
                additionalParams.put("pgname", targeting);
            }
        } else {
            additionalParams.put("pgid", slot.getNetworkId() + "");
        }


        additionalParams.put("siteid", slot.getAccountId() + "");
        additionalParams.put("fmtid", slot.getZoneId() + "");

        // targeting starts from the slot's one, if any
        if (slot.getFormat() == null)
            targeting = "";
        else
            targeting = slot.getFormat();

        // The ";" separator is added only after existing targeting: "" gives "consent=rejected",
        // "a=1" gives "a=1;consent=rejected". The pgname text held in targeting was already
        // replaced above.
        if (!getConsent().hasConsent()) {
            targeting += (targeting.isEmpty() ? "" : ";") + "consent=rejected";
        }

        additionalParams.put("visit", slot.isMaster() ? "M" : "S");

        if (slot.getSubtype() != null && slot.getSubtype().length() > 0) {
            additionalParams.put("schain", slot.getSubtype());
        }

        // add domain
        if (slot.getUrl() != null) {
            URL url = slot.getUrl();
            String urlString = url.toExternalForm();
            String urlQuery = url.getQuery();
            if (urlQuery != null)
                urlString = urlString.replace('?' + urlQuery, "");
            additionalParams.put("pgDomain", urlString);
        }

        // add timestamp
        String currentTimestamp = currentTimestamp(slot.isMaster());
        // Kept so getRequestTime matches the tmstp sent. A master slot always forces a fresh
        // timestamp.
        requestTime = Long.parseLong(currentTimestamp);
        additionalParams.put("tmstp", currentTimestamp);

        additionalParams.put("vct", "4");
        additionalParams.put("vrn", PlatformInfo.getInstance().getVersion());

        if (adContext.getPlacementInfo() != null) {

            // bid
            if (adContext.getPlacementInfo().getType() == Bid.Type.Price) {
                additionalParams.put("hb_cpm", adContext.getPlacementInfo().getCpm() + "");
                additionalParams.put("hb_ccy", adContext.getPlacementInfo().getCurrency());
            } else if (adContext.getPlacementInfo().getType() == Bid.Type.Keyword) {
                // append the bid keyword to existing targeting, if any
                if (targeting == null || targeting.length() == 0) {
                    // The keyword comes after any consent flag, e.g. "consent=rejected;kw".
                    targeting = adContext.getPlacementInfo().getKeyword();
                } else {
                    targeting += ";" + adContext.getPlacementInfo().getKeyword();
                }
            }
            // Sent for every placement info type, price or keyword.
            additionalParams.put("hb_bid", adContext.getPlacementInfo().getHbBid());
            if (adContext.getPlacementInfo().getDealId() != null &&
                    adContext.getPlacementInfo().getDealId().length() > 0)
                additionalParams.put("hb_dealid", adContext.getPlacementInfo().getDealId());
        }

        // add targeting (kvs)
        additionalParams.put("tgt", targeting);

        if (adContext.isTestMode()) {
            additionalParams.put("sib", "1");
            // Markup is sent as "ccy" only in test mode and only when non-empty.
            if (adContext.getMarkup() != null && adContext.getMarkup().length() > 0)
                additionalParams.put("ccy", adContext.getMarkup());
        }

        GdprConsent tcfData = getConsent().getTcfData();
        // Empty consent strings are not sent.
        if (tcfData != null && tcfData.getConsentString().length() > 0) {
            additionalParams.put("gdpr_consent", tcfData.getConsentString());
        }

        UsPrivacy uspData = getConsent().getUspData();
        if (uspData != null && uspData.getUsPrivacyString().length() > 0) {
            additionalParams.put("us_privacy", uspData.getUsPrivacyString());
        }

        StringBuilder stringBuilder = new StringBuilder(adContext.getRequestId());
        stringBuilder.append("/ac?");

        // sort params by key to ensure consistency in building URL
        TreeSet<String> sortedKeys = new TreeSet<>(additionalParams.keySet());
        // Sorting the keys gives the same URL string for the same parameters. Only the values are
        // encoded.
        for (String key : sortedKeys) {
            stringBuilder.append(key).append("=").append(URLEncoder.encode(additionalParams.get(key), StandardCharsets.UTF_8)).append("&");
        }
        // Removes the trailing "&". At least siteid and fmtid are always present, so there is
        // always one to remove.
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * Method to build and return request associated to the given {@link AdContext} object.
     *
     * @param adContext ad context
     * @return tuple request and json message used in ad call request
     */
    public Pair<Request, String> buildRequest(AdContext adContext) {

        // Building the URL first updates requestTime and the shared timestamp before the message
        // is posted.
        String requestURL = buildDefaultUrl(adContext);

        JSONObject json = buildJsonMessage(adContext.getPayload(), SdkInfo.getInstance().getJsonParams(), adContext.getNetworkName(), adContext.getSlot().getBidders(), adContext.getSlot().getBidderConfigs());

        String jsonString = "";
        if (json != null) {
            jsonString = json.toString();
        }

        Logger.getInstance().logInfo("JSON message posted to the server : " + jsonString);

        // Create Multipart Form POST
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("jsonMessage", jsonString)
                .build();

        Request.Builder builder = new Request.Builder();
        builder.url(requestURL);
        builder.post(requestBody);

        return new Pair<>(builder.build(), jsonString);
    }

    public String buildDefaultUrl(AdContext adContext) {
        return buildUrl(adContext, SdkInfo.getInstance().getAdRequestParams());
    }

    public ConsentInfo getConsent() {
        return SdkInfo.getInstance().getConsentInfo();
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * Build json message used in HTTP call
     *
     * @return JSON message to send in the ad call
     */
    public JSONObject buildJsonMessage(JSONObject payload, Map<String, Object> params, String token, List<AdSlotData> slotData, List<BidderOption> bidderData) {

        // Fields are written in a fixed order, and later puts replace earlier ones: params, then
        // payload, then the fixed SDK fields. A payload "appname" is therefore always replaced.
        JSONObject json = null;
        try {
            json = new JSONObject();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                try {
                    // collections become JSON arrays
                    json.put(key, params.get(key) instanceof Collection<?>? new JSONArray((Collection<?>)params.get(key)) : params.get(key));
                }
                catch (JSONException ex) {
                    // fall back to the raw value
                    json.put(key, params.get(key));
                }
            }

            // merge payload if given one
            if (payload != null) {
                Iterator<String> it = payload.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    json.put(key, payload.get(key));
                }
            }

            json.put("appname", appName); // rewrite appname with host app provided one
            json.put("bundleid", bundleId); // rewrite bundleid with host app package

            json.put("sdkversionid", 3090);
            json.put("platform", "Android");
            json.put("sdkname", "SDKAndroid");
            json.put("version", PlatformInfo.getInstance().getVersion());
            json.put("rev", PlatformInfo.getInstance().getRevision());
            json.put("csdkrev", CoreSdkInfo.getInstance().getRevision());
            json.put("connexion", (ConnectivityUtil.getConnectionType() == ConnectivityUtil.ConnectionType.NETWORK_CONNECTION_TYPE_WIFI ? "wifi" : "cell"));

            json.put("language", Locale.getDefault().getLanguage());

            ConsentInfo consentInfo = getConsent();
            // Inverse of limited ad tracking.
            json.put("tracking", !consentInfo.isAdTrackingLimited()); // true will be "allowed" and false "not allowed"

            GppConsent gppData = consentInfo.getGppData();
            if (gppData != null) {
                json.put("gpp", gppData.getGppString());
                json.put("gpp_sid", gppData.getGppSid());
            }

            // "uid" and "ifa" are sent only with consent.
            if (consentInfo.hasConsent()) {
                // Add custom id only in such case
                String customId = consentInfo.getCustomId();
                if (customId != null) {
                    json.put("uid", customId);
                }

                String adId = consentInfo.getAdvertisingId();
                if (adId != null) {
                    json.put("ifa", adId);
                }
            }


            // look if a secured transaction token is provided
            if (token != null)
                json.put("securedTransactionToken", token);

            // look if a ad slot data array is provided
            if (slotData != null && !slotData.isEmpty()) {
                JSONArray sda = new JSONArray();
                for (AdSlotData adSlotData : slotData) {
                    JSONObject sdaSlot = adSlotData.toJson();
                    // Slots whose toJson returns null are skipped. The array is still sent even if
                    // every entry was skipped.
                    if (sdaSlot != null)
                        sda.put(sdaSlot);
                }
                json.put("sda", sda);
            }

            // look if a bidder data array is provided
            if (bidderData != null && !bidderData.isEmpty()) {
                JSONArray sdc = new JSONArray();
                for (BidderOption bidderOption : bidderData) {
                    JSONObject sdcNet = bidderOption.toJson();
                    if (sdcNet != null)
                        sdc.put(sdcNet);
                }
                json.put("sdc", sdc);
            }

        } catch (JSONException e) {
            // ignored: the partially built message is returned
        }

        // After a JSONException this is the partially filled object.
        return json;
    }

}
