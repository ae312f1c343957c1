package be.galtavia.client.service.auth;

import com.squareup.moshi.Json;

/**
 * Body of the v1/token call: the grant type, the token it is granted on and the user it is for.
 */
public final class GetTokenRequest {
    @Json(name = "grant_type")
    public final String grantType;

    public final String token;

    public final String uid;

    public GetTokenRequest(String grantType, String token, String uid) {
        this.grantType = grantType;
        this.token = token;
        this.uid = uid;
    }
}
