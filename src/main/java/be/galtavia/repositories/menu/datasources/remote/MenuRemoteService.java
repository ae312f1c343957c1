/*
 * Retrofit endpoint for GET v1.5/menu, resolved against the client's base URL, with the body
 * parsed into MenuApiResponse.
 */
package be.galtavia.repositories.menu.datasources.remote;

import be.galtavia.core.entities.MenuApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MenuRemoteService {

    /**
     * The returned Call does nothing until it is executed or enqueued.
     */
    @GET("v1.5/menu")
    Call<MenuApiResponse> getMenu();
}
