package be.galtavia.client.service.auth;

/**
 * Body of the token request: the identity provider, its token and the user's id there.
 */
public final class GetTokenRequest {
    private final String provider;
    private final String token;
    private final String uid;

    public GetTokenRequest(String provider, String token, String uid) {
        this.provider = provider;
        this.token = token;
        this.uid = uid;
    }
}
