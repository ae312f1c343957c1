/*
 * Retrofit contract for newsletters and their subscriptions: it creates, lists and deletes
 * subscriptions, pages through newsletters and posts a subscription tracking event. Every method
 * takes a Continuation, so callers use them as Kotlin suspend functions. Methods marked Enveloped
 * have their body unwrapped from its envelope into the entity type. The delete and tracking calls
 * instead return a raw Response with a Unit body, and the caller must check its status. The nested
 * defaults holder fills in omitted getNewsletters arguments before calling the interface.
 */
package be.galtavia.client.service.newsletters;

import be.galtavia.client.service.response.Enveloped;

import kotlin.coroutines.Continuation;

import network.QueryList;
import app.annotation.QueryListHolderKt;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NewslettersService {

    @app.annotation.MethodAnnotation()
    @Enveloped()
    @POST(value = "v1/newsletter-subscriptions")
    public abstract java.lang.Object createSubscription(@retrofit2.http.Body be.galtavia.client.service.newsletters.CreateSubscriptionRequest request, kotlin.coroutines.Continuation<? super be.galtavia.client.entity.newsletters.Subscription> continuation);

    /**
     * The subscription id fills the {id} path segment, and no body is parsed from the reply.
     */
    @app.annotation.MethodAnnotation()
    @DELETE(value = "v1/newsletter-subscriptions/{id}")
    public abstract java.lang.Object deleteSubscriptionById(@retrofit2.http.Path(value = "id")
    java.lang.String id, kotlin.coroutines.Continuation<? super retrofit2.Response<kotlin.Unit>> continuation);

    /**
     * ids is sent as the ids query, page as _page and limit as _limit; when these are omitted, the
     * defaults helper supplies page 1 and limit 20.
     */
    @app.annotation.MethodAnnotation()
    @Enveloped()
    @GET(value = "v1/newsletters")
    public abstract java.lang.Object getNewsletters(@retrofit2.http.Query(value = "ids")
    network.QueryList<java.lang.Long> ids, @retrofit2.http.Query(value = "_page")
    int page, @retrofit2.http.Query(value = "_limit")
    int limit, kotlin.coroutines.Continuation<? super java.util.List<be.galtavia.client.entity.newsletters.Newsletter>> continuation);

    @app.annotation.MethodAnnotation()
    @Enveloped()
    @GET(value = "v1/newsletter-subscriptions")
    public abstract java.lang.Object getSubscriptions(@retrofit2.http.Query(value = "userId")
    java.lang.String userId, kotlin.coroutines.Continuation<? super java.util.List<be.galtavia.client.entity.newsletters.Subscription>> continuation);

    @app.annotation.MethodAnnotation()
    @POST(value = "v1/newsletter-subscription-trackings")
    public abstract java.lang.Object trackSubscription(@retrofit2.http.Body be.galtavia.client.service.newsletters.TrackSubscriptionRequest request, kotlin.coroutines.Continuation<? super retrofit2.Response<kotlin.Unit>> continuation);

    public final class NewslettersServiceDefaults {

        // Applies the default arguments of getNewsletters for every bit set in mask
        public static Object getNewsletters$default(NewslettersService service, QueryList ids, int page, int limit, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall marks a super call, which this helper rejects with
            // UnsupportedOperationException.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNewsletters");
            }
            // For mask 6 the given ids are kept with page 1 and limit 20. For mask 1, ids is
            // replaced by queryListOf() while page and limit pass through unchanged.
            return service.getNewsletters((mask & 1) != 0 ? QueryListHolderKt.queryListOf() : ids, (mask & 2) != 0 ? 1 : page, (mask & 4) != 0 ? 20 : limit,
                    continuation);
        }
    }
}
