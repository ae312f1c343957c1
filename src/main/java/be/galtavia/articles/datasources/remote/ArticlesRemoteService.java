/*
 * Declares a Retrofit call for one page of articles, always sorted by majorUpdatedAt in descending
 * order through the fixed query string. A page is selected by _limit plus a _before or _after
 * cursor. Retrofit omits null query values and repeats each list parameter once per element.
 */
package be.galtavia.articles.datasources.remote;

import app.network.model.ArticleApiResponse;
import be.galtavia.client.service.response.PagedListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ArticlesRemoteService {
  @GET("v1.5/articles?_sort[majorUpdatedAt]=desc")
  public Call<PagedListResponse<ArticleApiResponse>> getLatestArticlesPage(@Query("_limit") int pageSize,
      @Query("_before") String beforeMajorUpdatedAtCursor,
      @Query("_after") String afterMajorUpdatedAtCursor, @Query("feed") String feed,
      @Query("category") String category, @Query("dossierIds") List<Long> dossierIds,
      @Query("tagSlugs") List<String> tagSlugs);
}
