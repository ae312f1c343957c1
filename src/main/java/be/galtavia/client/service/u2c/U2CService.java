/*
 * Retrofit suspend endpoint that fetches recommended articles for the user ID sent as the userId
 * query, with the Enveloped body unwrapped into a list of Article.
 */
package be.galtavia.client.service.u2c;

import be.galtavia.client.service.response.Enveloped;

import retrofit2.http.GET;

public interface U2CService {

    @app.annotation.MethodAnnotation()
    @Enveloped()
    @GET(value = "v1/articles/recommended")
    public abstract java.lang.Object getRecommendedArticles(@retrofit2.http.Query(value = "userId")
    java.lang.String userId, kotlin.coroutines.Continuation<? super java.util.List<be.galtavia.client.entity.article.Article>> continuation);
}
