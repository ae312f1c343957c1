/*
 * Java form of two Kotlin suspend functions: each takes a Continuation as its last argument and
 * returns Object, which is either the Result or the coroutine-suspended marker.
 */
package article.sync;

import app.resources2.Result;

import be.galtavia.pratik.RtbfDateTime;

import kotlin.coroutines.Continuation;

import java.util.List;

import api2.ApiError;
import app.schedule.ChannelSchedulingResponse;

public interface ArticleRemoteSource {

    Object fetchByIds(
        List<Long> articleIds,
        Continuation<? super Result<ChannelSchedulingResponse, ApiError>> continuation
    );

    /**
     * Asks for one event's scheduling between from and until, capped by limit.
     */
    Object fetchForPeriod(
        long eventId,
        RtbfDateTime from,
        RtbfDateTime until,
        int limit,
        Continuation<? super Result<ChannelSchedulingResponse, ApiError>> continuation
    );
}
