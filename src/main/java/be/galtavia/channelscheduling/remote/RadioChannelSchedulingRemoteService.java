/*
 * Declares Retrofit schedule calls. The radio call always sends scheduledNow=true and embeds each
 * channel. The TV call takes a scheduledAfter and scheduledBefore window and a limit. Both pass
 * the channel ids as one string.
 */
package be.galtavia.channelscheduling.remote;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import app.schedule.ChannelSchedulingResponse;

public interface RadioChannelSchedulingRemoteService {
  @GET("v1.5/schedulings?scheduledNow=true&_embed=channel")
  public Call<ChannelSchedulingResponse> getRadioChannelScheduling(
      @Query("channelIds") String channelIds);

  @GET("v1.5/schedulings")
  public Call<ChannelSchedulingResponse> getTvChannelScheduling(
      @Query("scheduledAfter") String startDate, @Query("scheduledBefore") String endDate,
      @Query("channelIds") String channelIds, @Query("_limit") int limit);
}
