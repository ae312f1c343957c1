/*
 * Navigation callbacks for the login flow, each taking optional strings such as a title, a
 * provider id or an email. The nested defaults holder supplies null for omitted arguments of
 * navigateToHome and navigateToLogin, then dispatches to the given navigator.
 */
package be.galtavia.login;

public interface LoginNavigator2 {

    public void navigateToArticle(java.lang.String title);

    public void navigateToRegistration(java.lang.String providerId);

    public void navigateToLogin(java.lang.String email, java.lang.String title);

    public void close();

    public void navigateToHome(java.lang.String title);

    public void navigateToSubscription(java.lang.String title);

    public void navigateToSocialLogin(java.lang.String title, java.lang.String providerId, java.lang.String email);

    public final class LoginNavigatorDefaults {

        // Arguments whose bit is set in mask fall back to null
        public static void navigateToHome$default(LoginNavigator2 navigator, String title, int mask, Object superCall) {
            // A non-null superCall marks a super call, which this helper refuses with
            // UnsupportedOperationException.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToHome");
            }
            navigator.navigateToHome((mask & 1) != 0 ? null : title);
        }

        public static void navigateToLogin$default(LoginNavigator2 navigator, String email, String title, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLogin");
            }
            // Bit 1 clears email and bit 2 clears title. Mask 3 calls navigateToLogin(null, null),
            // while mask 2 keeps the given email and passes a null title.
            navigator.navigateToLogin((mask & 1) != 0 ? null : email, (mask & 2) != 0 ? null : title);
        }
    }
}
