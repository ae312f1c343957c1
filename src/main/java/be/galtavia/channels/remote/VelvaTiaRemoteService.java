/*
 * Declares Retrofit calls for channel data. One fetches a single channel's sources by a numeric id
 * placed in the path. The other fetches a paged channel list, filtered by an ids string and types
 * and sorted by id in the given order.
 */
package be.galtavia.channels.remote;

import be.galtavia.channels.remote.entities.GetVelvaTiaSourceApiResponse;

import app.audio.ChannelsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VelvaTiaRemoteService {
  @GET("v1.5/channels/{ids}")
  public Call<GetVelvaTiaSourceApiResponse> getChannelSources(@Path("ids") long ids);

  @GET("v1.5/channels")
  public Call<ChannelsResult> getChannels(@Query("ids") String ids, @Query("_page") int pageNumber,
      @Query("_limit") int limit, @Query("types") String types,
      @Query("_sort[id]") String sortOrder);
}
