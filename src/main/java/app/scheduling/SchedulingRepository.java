package app.scheduling;

import app.resources2.Result;

import kotlin.Unit;

import be.galtavia.client.entity.media.Scheduling;
import be.galtavia.pratik.RtbfDateTime;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Each method suspends and delivers a Result holding either the value or a Unit.
 */
public interface SchedulingRepository {
    Object fetchScheduling(long id, Continuation<? super Result<Scheduling, Unit>> continuation);

    Object fetchSchedulingsByIds(List<Long> list, Continuation<? super Result<List<Scheduling>, Unit>> continuation);

    /**
     * start and end bound the time window for the given id.
     */
    Object fetchSchedulingsInRange(long id, RtbfDateTime start, RtbfDateTime end, int count, Continuation<? super Result<List<Scheduling>, Unit>> continuation);
}
