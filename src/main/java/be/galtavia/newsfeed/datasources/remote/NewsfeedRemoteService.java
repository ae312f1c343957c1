/*
 * Retrofit declarations for two newsfeed endpoints sorted by majorUpdatedAt descending; a null
 * cursor drops the _after query, so the first page is requested.
 */
package be.galtavia.newsfeed.datasources.remote;

import androidx.annotation.Nullable;

import be.galtavia.core.entities.NewsfeedApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsfeedRemoteService {
    @GET("v1.5/pages/en-continu?_sort[majorUpdatedAt]=desc")
    Call<NewsfeedApiResponse> getNewsfeed(
            @Nullable @Query("_after") String cursor
    );

    /**
     * The slug is URL-encoded into the path, since encoded defaults to false.
     */
    @GET("v1.5/pages/en-continu/{slug}?_sort[majorUpdatedAt]=desc")
    Call<NewsfeedApiResponse> getNewsfeedWithSlug(
            @Path("slug") String slug,
            @Nullable @Query("_after") String afterCursor
    );
}
