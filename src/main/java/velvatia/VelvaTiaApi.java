/*
 * Declares two calls in the Kotlin suspend calling convention: a paged channel list filtered by
 * station and brand ids, and a source lookup by channel id. Each delivers a Result whose second
 * type argument is ApiError.
 */
package velvatia;

import app.resources2.Result;

import be.galtavia.channels.remote.entities.GetVelvaTiaSourceApiResponse;

import api2.ApiError;

import app.audio.ChannelsResult;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface VelvaTiaApi {
	Object fetchChannels(int page, int pageSize, String station, List<Integer> brandIds, Continuation<? super Result<ChannelsResult, ApiError>> cont);
	Object fetchChannelSource(long channelId, Continuation<? super Result<GetVelvaTiaSourceApiResponse, ApiError>> cont);
}
