/*
 * Retrofit declarations for two paged searches, one over articles and one over cities. Each
 * returns a Call that sends query, _page and _limit as URL query parameters once it is executed or
 * enqueued.
 */
package be.galtavia.repositories.search.remote;

import be.galtavia.repositories.search.remote.entities.SearchArticlesResultApiResponse;
import be.galtavia.repositories.search.remote.entities.GalbeZoResultApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchRemoteService {

    @GET("v1.5/search/article")
    Call<SearchArticlesResultApiResponse> searchArticles(
            @Query("query") String query,
            @Query("_page") int page,
            @Query("_limit") int limit);

    /**
     * Adds belgian=true or belgian=false to the same three paging and text parameters used by the
     * article search.
     */
    @GET("v1.5/search/city")
    Call<GalbeZoResultApiResponse> galbeZo(
            @Query("query") String query,
            @Query("_page") int page,
            @Query("_limit") int limit,
            @Query("belgian") boolean belgian);
}
