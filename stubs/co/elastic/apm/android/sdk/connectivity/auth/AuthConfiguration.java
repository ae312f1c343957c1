// Stand-in for the APM agent's server credentials (AuthConfiguration): an API key or a secret token, as an Authorization header value.
package co.elastic.apm.android.sdk.connectivity.auth;

public final class AuthConfiguration {

    public final String scheme;
    public final String credential;

    private AuthConfiguration(String scheme, String credential) {
        if (credential == null) throw new NullPointerException("credential");
        this.scheme = scheme;
        this.credential = credential;
    }

    public static AuthConfiguration apiKey(String apiKey) {
        return new AuthConfiguration("ApiKey", apiKey);
    }

    public static AuthConfiguration secretToken(String secretToken) {
        return new AuthConfiguration("Bearer", secretToken);
    }

    public String asAuthorizationHeader() {
        return scheme + " " + credential;
    }
}
