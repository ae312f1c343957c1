package be.galtavia.tags.datasources.remote;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tags2.GetTagsApiResponse;

public interface TagsRemoteService {

    /**
     * Tag lookup by ids or slugs with paging. Retrofit repeats a list parameter once per element,
     * so ids [3, 7] become ids=3&ids=7, and a null list leaves that parameter out.
     */
    @GET("v1.5/tags")
    Call<List<GetTagsApiResponse>> getTags(
            @Query("ids") List<Long> ids,
            @Query("slugs") List<String> slugs,
            @Query("_page") int page,
            @Query("_limit") int limit);
}
