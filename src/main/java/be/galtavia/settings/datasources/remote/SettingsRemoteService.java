/*
 * Retrofit endpoint for GET v1.5/settings, whose response body is parsed into
 * GetSettingsApiResponse.
 */
package be.galtavia.settings.datasources.remote;

import retrofit2.Call;
import retrofit2.http.GET;

import app.settings.api.GetSettingsApiResponse;

public interface SettingsRemoteService {

    @GET("v1.5/settings")
    Call<GetSettingsApiResponse> getSettings();
}
