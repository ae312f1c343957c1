/*
 * Retrofit Call that fetches metadata from v1.5/metadatas, sending the path argument as the path
 * query parameter.
 */
package be.galtavia.metadata.datasources.remote;

public interface MetadataRemoteService {

    @retrofit2.http.GET(value = "v1.5/metadatas")
    public abstract retrofit2.Call<app.network.model.MetadataApiResponse> getMetadata(@retrofit2.http.Query(value = "path")
    java.lang.String path);
}
