/*
 * Declares two paged search calls with query, page and pageSize. Each takes a Continuation as its
 * last parameter, the calling convention of Kotlin suspend functions, returns Object, and delivers
 * a Result whose second type argument is Unit.
 */
package search2;

import kotlin.Unit;

import app.resources2.Result;

import be.galtavia.repositories.search.remote.entities.SearchArticlesResultApiResponse;
import be.galtavia.repositories.search.remote.entities.GalbeZoResultApiResponse;

import kotlin.coroutines.Continuation;

public interface SearchApi {
	Object searchArticles(String query, int page, int pageSize, Continuation<? super Result<SearchArticlesResultApiResponse, Unit>> cont);
	Object galbeZo(String query, int page, int pageSize, boolean exactMatch, Continuation<? super Result<GalbeZoResultApiResponse, Unit>> cont);
}
