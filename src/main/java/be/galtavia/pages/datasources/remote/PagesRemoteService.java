/*
 * Retrofit declarations for fetching page lists, single pages and per-user pages, plus a helper
 * that calls getPages with its cache control optionally left out.
 */
package be.galtavia.pages.datasources.remote;

import app.annotation.MethodAnnotation;

import be.galtavia.core.entities.page.GetPageApiResponse;
import be.galtavia.core.entities.page.GetPagesApiResponse;

import okhttp3.CacheControl;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PagesRemoteService {

    /**
     * A null cacheControl leaves out the Cache-Control header, because Retrofit skips null header
     * values.
     */
    @MethodAnnotation
    @GET("v1.5/pages")
    Call<GetPagesApiResponse> getPages(
            @Query("resource[type]") String resourceType,
            @Query("resource[values]") String resourceValues,
            @Query("site") String site,
            @Query("_page") int page,
            @Query("_limit") int limit,
            @Header("Cache-Control") CacheControl cacheControl
    );

    /**
     * With encoded = true the slug goes into the path as given, so slashes in it are not escaped.
     */
    @MethodAnnotation
    @GET("v1.5/pages/{slug}")
    Call<GetPageApiResponse> getPage(
            @Path(value = "slug", encoded = true) String slug,
            @Query("_embed") String embed
    );

    @GET("v1.5/pages/u2c/{userId}")
    Call<GetPageApiResponse> getPagePersonnalized(
            @Path(value = "userId") String userId
    );

    final class DefaultImpls {
        /**
         * Calls getPages with default arguments; bit 0x20 of the mask leaves the cache control unset.
         */
        public static Call getPages$default(PagesRemoteService service, String resourceType, String resourceValues,
                String site, int page, int limit, CacheControl cacheControl, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPages");
            }
            // Bit 0x20 is 1 << 5, the sixth parameter; for example mask 0x20 sends null and mask 0
            // sends the caller's cacheControl, while other bits change nothing.
            return service.getPages(resourceType, resourceValues, site, page, limit, (mask & 0x20) != 0 ? null : cacheControl);
        }
    }
}
