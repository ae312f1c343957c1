package api;

import app.resources2.Result;

import app.network.model.ArticleApiResponse;
import be.galtavia.client.service.response.PagedListResponse;

import kotlin.coroutines.Continuation;

import api2.ApiError;

import java.util.List;

public interface ContentApi {

    /**
     * Suspending call. The continuation receives either the page of articles or an ApiError.
     */
    Object fetchContent(int pageSize, String userAgent, String name, String sports,
            String utcOffset, List<Long> categories, List<String> areas,
            Continuation<? super Result<PagedListResponse<ArticleApiResponse>, ApiError>> continuation);

}
