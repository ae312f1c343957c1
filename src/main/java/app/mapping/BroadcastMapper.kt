/*
 * Converts scheduling entries into EPG show items, deriving the end time from start plus duration,
 * live status from the current clock, feature tags from track flags, and a deep link only for
 * playable broadcasts. Each call reads the clock, so results depend on when mapping runs.
 */
package app.mapping

import app.channels.TrackType
import be.galtavia.client.entity.ImageCollection
import be.galtavia.client.entity.media.Broadcast
import be.galtavia.client.entity.media.BroadcastStatus
import be.galtavia.client.entity.media.BroadcastType
import be.galtavia.client.entity.media.Scheduling
import be.galtavia.pratik.RtbfDateTime
import be.galtavia.usecases.epg.entities.EpgItem
import java.net.URL

internal fun List<Scheduling>.toEpgShows(): List<EpgItem.Show> = map(::toEpgShow)

internal fun toEpgShow(scheduling: Scheduling): EpgItem.Show {
    val now = RtbfDateTime.now()
    // A missing scheduled time falls back to now, so such a show starts at mapping time.
    val startDate = scheduling.scheduledAt?.let { RtbfDateTime.from(it) } ?: now
    val endDate = startDate.plusSeconds(scheduling.durationSeconds)

    return EpgItem.Show(
        id = scheduling.id,
        image = scheduling.image ?: ImageCollection(),
        imageMediaProgram = scheduling.mediaProgram?.image ?: ImageCollection(),
        title = scheduling.title ?: "",
        category = scheduling.categoryLabel ?: "",
        start = startDate,
        end = endDate,
        durationSeconds = scheduling.durationSeconds,
        durationMinutes = scheduling.durationSeconds / 60,
        tags = scheduling.toFeatures(),
        isLive = now.isInInterval(startDate = startDate, endDate = endDate),
        dossierId = scheduling.dossier?.id?.toLong(),
        description = scheduling.description,
        // Only playable broadcasts get a deep link
        auvioDeeplink = scheduling.broadcast
            ?.takeIf { it.isPlayable }
            ?.let { EpgItem.Show.AuvioDeepLink(URL(scheduling.deepLinkUrl)) }
    )
}

/**
 * Live broadcasts count as playable whatever their status, while videos count only when available.
 */
internal val Broadcast.isPlayable get() = type == BroadcastType.Live ||
        type == BroadcastType.Video && status == BroadcastStatus.Available

/**
 * The interval is half-open: with start 10:00, end 11:00 and now 11:00, the result is false.
 */
internal fun RtbfDateTime.isInInterval(
    startDate: RtbfDateTime,
    endDate: RtbfDateTime
) = startDate <= this && endDate > this

/**
 * Tags follow a fixed order of audio description, subtitle, multilingual, and the list is empty
 * when no flag is set.
 */
internal fun Scheduling.toFeatures(): List<TrackType> {
    val features = mutableListOf<TrackType>()
    if (hasAudioDescriptions) features.add(TrackType.AudioDescription)
    if (hasSubtitles) features.add(TrackType.Subtitle)
    if (hasMultilingualVersions) features.add(TrackType.MultilingualVersion)
    return features
}
