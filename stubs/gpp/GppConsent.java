// Stand-in for the ad SDK's GPP consent (GppConsent): keeps the stored GPP string and section ids; it reads no section, so it is never valid and callers fall back to TCF.
package gpp;

import android.content.Context;

public class GppConsent {
    public final String gppString;
    public final String gppSid;
    public final int version;

    public GppConsent(String gppString, String gppSid, int version) {
        this.gppString = gppString;
        this.gppSid = gppSid;
        this.version = version;
    }

    public String getGppString() {
        return gppString;
    }

    public String getGppSid() {
        return gppSid;
    }

    public boolean isValid() {
        return false;
    }

    public boolean isConsentGiven(Context context) throws GppConsentException {
        throw new GppConsentException("GPP sections are not read by this stand-in");
    }

    public boolean isUsPrivacyConsentGiven(Context context) throws GppConsentException {
        throw new GppConsentException("GPP sections are not read by this stand-in");
    }

    public static class GppConsentException extends Exception {
        public GppConsentException(String message) {
            super(message);
        }
    }
}
