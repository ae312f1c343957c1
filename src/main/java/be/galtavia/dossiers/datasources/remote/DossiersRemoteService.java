/*
 * Retrofit Call contract for the v1.5/dossiers endpoint. Both methods hit the same path and differ
 * only in the query parameters they send.
 */
package be.galtavia.dossiers.datasources.remote;

import retrofit2.http.GET;

public interface DossiersRemoteService {

    /**
     * A single dossier is requested by sending its id as the ids filter.
     */
    @GET(value = "v1.5/dossiers")
    public abstract retrofit2.Call<dossier.DossierResponse> getDossierById(@retrofit2.http.Query(value = "ids")
    long dossierId, @retrofit2.http.Query(value = "_embed")
    java.util.List<java.lang.String> embed);

    /**
     * Each list element becomes its own repeated query parameter, so slugs [a, b] sends
     * slugs=a&slugs=b.
     */
    @GET(value = "v1.5/dossiers")
    public abstract retrofit2.Call<dossier.DossierResponse> getDossiers(@retrofit2.http.Query(value = "_limit")
    int limit, @retrofit2.http.Query(value = "_embed")
    java.util.List<java.lang.String> embed, @retrofit2.http.Query(value = "slugs")
    java.util.List<java.lang.String> slugs, @retrofit2.http.Query(value = "types")
    java.util.List<java.lang.String> itemTypes);
}
