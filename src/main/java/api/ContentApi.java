package api;

import app.resources2.Result;

import content.ContentResponse;

import kotlin.coroutines.Continuation;

import errors.ApiError;

import java.util.List;

public interface ContentApi {

    /**
     * Suspending call. The continuation receives either an ApiError or a ContentResponse.
     */
    Object fetchContent(int pageSize, String userAgent, String name, String sports,
            String utcOffset, List<Long> categories, List<String> areas,
            Continuation<? super Result<ApiError, ContentResponse>> continuation);

}
