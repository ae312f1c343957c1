/*
 * Adapts the remote source's results into domain schedulings. The by-id and range fetches convert
 * successful payloads with toSchedulingList and drop any error detail. The single fetch reuses the
 * by-id path.
 */
package app.scheduling

import app.resources2.Result
import app.schedule2.toSchedulingList
import article.sync.ArticleRemoteSource
import be.galtavia.client.entity.media.Scheduling
import be.galtavia.pratik.RtbfDateTime

/**
 * SchedulingRepository over the scheduling source; any failure of the source becomes Failure(Unit).
 */
class SchedulingRepositoryImpl(private val remoteSource: ArticleRemoteSource) : SchedulingRepository {

    /**
     * Requests a one-element id list and keeps the first scheduling. An empty list, e.g. for an
     * unknown id, also becomes a failure.
     */
    override suspend fun fetchScheduling(id: Long): Result<Scheduling, Unit> =
        when (val result = fetchSchedulingsByIds(listOf(id))) {
            is Result.Success -> result.success.firstOrNull()?.let { Result.Success(it) } ?: Result.Failure(Unit)
            is Result.Failure -> Result.Failure(Unit)
        }

    override suspend fun fetchSchedulingsByIds(list: List<Long>): Result<List<Scheduling>, Unit> =
        when (val result = remoteSource.fetchByIds(list)) {
            is Result.Success -> Result.Success(result.success.toSchedulingList())
            is Result.Failure -> Result.Failure(Unit)
        }

    /**
     * start, end and count go to the source unchanged; this layer does not check their order or
     * size.
     */
    override suspend fun fetchSchedulingsInRange(id: Long, start: RtbfDateTime, end: RtbfDateTime, count: Int): Result<List<Scheduling>, Unit> =
        when (val result = remoteSource.fetchForPeriod(id, start, end, count)) {
            is Result.Success -> Result.Success(result.success.toSchedulingList())
            is Result.Failure -> Result.Failure(Unit)
        }
}
