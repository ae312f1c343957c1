/*
 * Retrofit contract that POSTs a GetTokenRequest body to v1/token; the suspend call yields the
 * full Response holding a TokenResponse.
 */
package be.galtavia.client.service.auth;

import retrofit2.http.POST;

public interface AuthenticationService {

    @POST("v1/token")
    public abstract java.lang.Object getToken(@retrofit2.http.Body be.galtavia.client.service.auth.GetTokenRequest request, kotlin.coroutines.Continuation<? super retrofit2.Response<be.galtavia.client.entity.auth.TokenResponse>> continuation);
}
