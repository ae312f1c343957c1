package app.scheduling

import app.resources2.Result
import be.galtavia.client.entity.media.Scheduling
import be.galtavia.pratik.RtbfDateTime

/**
 * Each method suspends and delivers a Result holding either the value or a Unit.
 */
interface SchedulingRepository {
    suspend fun fetchScheduling(id: Long): Result<Scheduling, Unit>

    suspend fun fetchSchedulingsByIds(list: List<Long>): Result<List<Scheduling>, Unit>

    /**
     * start and end bound the time window for the given id.
     */
    suspend fun fetchSchedulingsInRange(id: Long, start: RtbfDateTime, end: RtbfDateTime, count: Int): Result<List<Scheduling>, Unit>
}
