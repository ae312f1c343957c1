/*
 * Works out which id stands for the user and whether the user has consented, using the device
 * advertising settings and the values consent tools keep in the default shared preferences. The
 * constructor picks the id source once: the custom id if one is given, else the advertising id,
 * else a fixed constant. The consent checks call the GPP, IAB TCF and US privacy getters on every
 * call. The getters read the preferences afresh each time, so answers follow the current stored
 * values. The Context is held weakly, and once it is gone the getters return null.
 */
package app.consent3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.lang.ref.WeakReference;

import device.DeviceUtils;
import gpp.GppConsent;
import logging.Logger;
import tcf.GdprConsent;
import usprivacy.UsPrivacy;

public class ConsentInfo
{
    /**
     * Set only by the constructor and equal to whichever id the source fields name.
     */
    @Deprecated
    public String userId;
    @Deprecated
    public LegacyConsentSource legacySource;
    public String advertisingId;
    public String customId;
    public ConsentSource source;

    /**
     * Held weakly so this object does not keep the Context alive; every reader checks for null.
     */
    public WeakReference<Context> contextRef;

    public ConsentInfo(Context context, String customId)
    {
        this.contextRef = new WeakReference<>(context);

        //internal setup
        this.customId = customId;

        //set advertisingId
        advertisingId = DeviceUtils.readAdvertisingId(context);

        // A non-null custom id wins even when it is empty; the advertising id is used only when it
        // is non-null and non-empty.
        if (customId == null)
        {
            //if no custom id, then the high-level user id will be either the ad-tracking id, or the nil id
            if (advertisingId != null && advertisingId.length() > 0)
            {
                source = ConsentSource.ADVERTISING_ID;
                legacySource = LegacyConsentSource.ADVERTISING_ID;
                userId = advertisingId;
            }
            else
            {
                source = ConsentSource.UNKNOWN;
                legacySource = LegacyConsentSource.UNKNOWN;
                userId = "0000000000000000";
            }
        }
        else
        {
            //high-level user id will be custom id
            source = ConsentSource.CUSTOM_ID;
            legacySource = LegacyConsentSource.CUSTOM_ID;
            userId = customId;
        }
    }

    /**
     * Returns GPP consent when a valid GPP record exists. If GPP throws, the exception is logged
     * and TCF is tried next; a TCF exception means no consent. With neither record, consent holds
     * only while the Context is alive and IABTCF_gdprApplies is not 1. A missing key reads as -1,
     * so it counts as consent. A collected Context makes both getters return null and the result
     * false.
     */
    public final boolean hasConsent()
    {
        Context context = contextRef.get();
        GppConsent gppData = getGppData();

        //1. get consent from GPP, if possible
        if (gppData != null && gppData.isValid())
        {
            try
            {
                return gppData.isConsentGiven(context);
            }
            catch (GppConsent.GppConsentException e)
            {
                // No return here, so a GPP failure falls through to the TCF check.
                Logger.getInstance().log("" + e.getMessage());
            }
        }

        //2. get consent from IAB TCF, if possible
        GdprConsent tcfData = getTcfData();
        if (tcfData != null)
        {
            try
            {
                return tcfData.isTcfConsentGiven(context);
            }
            catch (GppConsent.GppConsentException e)
            {
                return false;
            }
        }

        //3. otherwise consent is assumed unless GDPR applies
        return context != null && PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", -1) != 1;
    }

    /**
     * Unlike hasConsent, this defaults to true: when there is no GPP record, the record is
     * invalid, the Context is gone or GPP throws.
     */
    public boolean hasUsPrivacyConsent()
    {
        Context context = contextRef.get();
        GppConsent gppData = getGppData();

        //getConsent from GPP, if possible
        if (gppData != null && gppData.isValid())
        {
            try
            {
                return gppData.isUsPrivacyConsentGiven(context);
            }
            catch (GppConsent.GppConsentException e)
            {
                Logger.getInstance().log("" + e.getMessage());
            }
        }

        return true;
    }

    public String getAdvertisingId()
    {
        return advertisingId;
    }

    /**
     * Returns null when the Context is gone or IABUSPrivacy_String is unset.
     */
    public UsPrivacy getUspData()
    {
        Context context = contextRef.get();

        if (context != null)
        {
            SharedPreferences cmpPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String uspString = cmpPreferences.getString("IABUSPrivacy_String", null);
            if (uspString != null)
            {
                return new UsPrivacy(uspString);
            }

        }

        return null;
    }

    public String getCustomId()
    {
        return customId;
    }

    /**
     * Builds a GppConsent only when both the GPP string and the section ids are stored; the header
     * version can be missing without stopping this.
     */
    public GppConsent getGppData()
    {
        Context context = contextRef.get();

        if (context != null)
        {
            SharedPreferences cmpPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            int header = -1;
            try
            {
                // The version may be stored as a string. A missing key makes Integer.valueOf(null)
                // throw NumberFormatException, and an int-typed value makes getString throw
                // ClassCastException; both go to the int read below.
                header = Integer.valueOf(cmpPreferences.getString("IABGPP_HDR_Version", null));
            }
            catch (Exception e)
            {
                try
                {
                    // If this read fails too, the header stays -1 and is still passed on.
                    header = cmpPreferences.getInt("IABGPP_HDR_Version", -1);
                }
                catch (Exception e2)
                {
                    //give up
                }
            }

            String gppString = cmpPreferences.getString("IABGPP_HDR_GppString", null);
            String gppSectionIds = cmpPreferences.getString("IABGPP_GppSID", null);

            if (gppString != null && gppSectionIds != null)
            {
                return new GppConsent(gppString, gppSectionIds, header);
            }
        }

        return null;
    }

    public ConsentSource getSource()
    {
        return source;
    }

    public GdprConsent getTcfData()
    {
        Context context = contextRef.get();

        if (context != null)
        {
            SharedPreferences cmpPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            // The TCF v2 key is preferred; the older consent-string key is read only when it is
            // absent.
            String consentData = cmpPreferences.getString("IABTCF_TCString", null);
            if (consentData == null)
            {
                consentData = cmpPreferences.getString("IABConsent_ConsentString", null);
            }

            if (consentData != null)
            {
                return new GdprConsent(consentData, false);
            }
        }

        return null;
    }

    /**
     * @return true if ad tracking is limited on this device
     */
    public boolean isAdTrackingLimited()
    {
        // Reports false rather than failing when the Context has been collected.
        Context context = contextRef.get();

        if (context != null)
        {
            return DeviceUtils.isLimitAdTrackingEnabled(context);
        }

        return false;
    }

    /**
     * Types of sources used for the user id.
     */
    @Deprecated
    public enum LegacyConsentSource
    {
        UNKNOWN,
        /**
         * The user id is the advertising ID.
         */
        ADVERTISING_ID,
        /**
         * The user id is a custom identifier value set at runtime.
         */
        CUSTOM_ID;

        /**
         * Maps each named value to the constant of the same name in ConsentSource; anything else
         * becomes UNKNOWN.
         */
        public ConsentSource convertToNewType()
        {
            switch (this)
            {
                case ADVERTISING_ID:
                    return ConsentSource.ADVERTISING_ID;
                case CUSTOM_ID:
                    return ConsentSource.CUSTOM_ID;
                default:
                    return ConsentSource.UNKNOWN;
            }
        }
    }
}
