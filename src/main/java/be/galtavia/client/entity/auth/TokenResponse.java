/*
 * Holds the token endpoint's JSON reply, decoded by a Moshi generated adapter that matches
 * snake_case keys such as access_token to the constructor parameters. All four values are final
 * and can only be read through the getters.
 */
package be.galtavia.client.entity.auth;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TokenResponse {
  private final String tokenType;

  /**
   * This field is typed as String, so no numeric conversion happens here.
   */
  private final String expiresIn;

  private final String accessToken;

  private final String refreshToken;

  public TokenResponse(@Json(name = "token_type") String tokenType,
      @Json(name = "expires_in") String expiresIn, @Json(name = "access_token") String accessToken,
      @Json(name = "refresh_token") String refreshToken) {
    this.tokenType = tokenType;
    this.expiresIn = expiresIn;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
  }

  public final String getAccessToken() {
    return accessToken;
  }

  public final String getExpiresIn() {
    return expiresIn;
  }

  public final String getRefreshToken() {
    return refreshToken;
  }

  public final String getTokenType() {
    return tokenType;
  }
}
