// Stand-in for the ad SDK's US privacy string (UsPrivacy): the stored string as given.
package usprivacy;

public class UsPrivacy {
    private final String usPrivacyString;

    public UsPrivacy(String usPrivacyString) {
        this.usPrivacyString = usPrivacyString;
    }

    public String getUsPrivacyString() {
        return usPrivacyString;
    }
}
