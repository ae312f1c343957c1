// Stand-in for the ad SDK's TCF consent (GdprConsent): keeps the stored TC string; it decodes no purposes, so it reports no consent.
package tcf;

import android.content.Context;

import gpp.GppConsent;

public class GdprConsent {
    public final String consentString;
    public final boolean legacy;

    public GdprConsent(String consentString, boolean legacy) {
        this.consentString = consentString;
        this.legacy = legacy;
    }

    public String getConsentString() {
        return consentString;
    }

    public boolean isTcfConsentGiven(Context context) throws GppConsent.GppConsentException {
        return false;
    }
}
