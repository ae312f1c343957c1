/*
 * Declares newsfeed loading as suspend-style calls: each takes a Continuation and returns Object,
 * which is either a Result of response or ApiError, or a suspension marker.
 */
package app.newsfeed;

import api2.ApiError;

import app.resources2.Result;

import be.galtavia.core.entities.NewsfeedApiResponse;

import kotlin.coroutines.Continuation;

public interface NewsfeedRepository {
  Object fetchNewsfeed(String paging, Continuation<? super Result<NewsfeedApiResponse, ApiError>> continuation);

  Object fetchNewsfeedPage(String link, String paging, Continuation<? super Result<NewsfeedApiResponse, ApiError>> continuation);
}
