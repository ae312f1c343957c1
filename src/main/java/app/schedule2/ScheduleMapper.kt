/*
 * Turns a channel scheduling response into domain Scheduling objects, one for each entry in its
 * data list, in the same order. toScheduling copies plain fields straight across and hands nested
 * parts to the private helpers below and to ChannelMapper and ImageMapper. The helpers keep no
 * state, so their call order does not matter. An absent optional part becomes null, with two
 * exceptions: credits become an empty list and mediaProgram becomes a default instance.
 */
package app.schedule2

import app.color.ChannelMapper
import app.color.ImageMapper
import app.schedule.ChannelSchedulingResponse
import app.schedule.ChannelSchedulingResponse.Scheduling2
import app.schedule.ChannelSchedulingResponse.Scheduling2.Broadcast2
import app.schedule.ChannelSchedulingResponse.Scheduling2.Broadcast2.BroadcastStatus2
import app.schedule.ChannelSchedulingResponse.Scheduling2.Broadcast2.BroadcastType2
import be.galtavia.client.entity.media.Broadcast
import be.galtavia.client.entity.media.BroadcastStatus
import be.galtavia.client.entity.media.BroadcastType
import be.galtavia.client.entity.media.Scheduling
import extensions.parseOffsetDateTimeWithDefaults

/**
 * The result has the same size and order as data, and an empty data list gives an empty result.
 */
fun ChannelSchedulingResponse.toSchedulingList(): List<Scheduling> =
    data.map(::toScheduling)

/**
 * Because mediaProgram falls back to Scheduling.MediaProgram(), it is never null. Channel, dossier
 * and broadcast stay null when absent, and credits become an empty list when null.
 */
fun toScheduling(scheduling2: Scheduling2): Scheduling =
    Scheduling(
        id = scheduling2.id,
        title = scheduling2.title,
        subtitle = scheduling2.subtitle,
        deepLinkUrl = scheduling2.deepLink,
        description = scheduling2.description,
        durationSeconds = scheduling2.duration,
        scheduledAt = scheduling2.scheduledAt.parseOffsetDateTimeWithDefaults(),
        channel = scheduling2.channel?.let(ChannelMapper::toChannel),
        categoryLabel = scheduling2.categoryLabel,
        credits = scheduling2.credits?.map(::toCredit) ?: emptyList(),
        image = ImageMapper.toImageCollection(scheduling2.image),
        hasAudioDescriptions = scheduling2.hasAudioDescriptions,
        hasMultilingualVersions = scheduling2.hasMultilingualVersions,
        hasSubtitles = scheduling2.hasSubtitles,
        dossier = scheduling2.dossier?.let(::toDossier),
        mediaProgram = scheduling2.mediaProgram?.let(::toMediaProgram)
            ?: Scheduling.MediaProgram(),
        broadcast = scheduling2.broadcast?.let(::toBroadcast),
    )

private fun toDossier(dossier2: Scheduling2.Dossier2): Scheduling.Dossier =
    Scheduling.Dossier(
        id = dossier2.id,
    )

private fun toMediaProgram(mediaProgram2: Scheduling2.MediaProgram): Scheduling.MediaProgram =
    Scheduling.MediaProgram(
        image = ImageMapper.toImageCollection(mediaProgram2.image),
    )

private fun toBroadcast(broadcast2: Broadcast2): Broadcast =
    Broadcast(
        type = toBroadcastType(broadcast2.type),
        status = toBroadcastStatus(broadcast2.status),
    )

/**
 * The role is always mapped through toCreditRole. The character is copied unchanged.
 */
private fun toCredit(credit2: Scheduling2.Credit): Scheduling.Credit =
    Scheduling.Credit(
        fullName = credit2.fullName,
        role = toCreditRole(credit2.role),
        character = credit2.character,
    )

private fun toCreditRole(credit2Role: Scheduling2.Credit.Role): Scheduling.Role =
    Scheduling.Role(
        key = credit2Role.key,
        label = credit2Role.label,
    )

/**
 * This when is an expression with no else branch, so it must cover every BroadcastType2 value. A
 * new constant will not compile until it gets a branch here.
 */
private fun toBroadcastType(broadcastType2: BroadcastType2): BroadcastType =
    when (broadcastType2) {
        BroadcastType2.Live -> BroadcastType.Live
        BroadcastType2.Video -> BroadcastType.Video
    }

/**
 * The mapping is one-to-one by name, and it has the same exhaustiveness rule as toBroadcastType.
 */
private fun toBroadcastStatus(broadcastStatus2: BroadcastStatus2): BroadcastStatus =
    when (broadcastStatus2) {
        BroadcastStatus2.Scheduled -> BroadcastStatus.Scheduled
        BroadcastStatus2.Playing -> BroadcastStatus.Playing
        BroadcastStatus2.Ended -> BroadcastStatus.Ended
        BroadcastStatus2.Pending -> BroadcastStatus.Pending
        BroadcastStatus2.Expired -> BroadcastStatus.Expired
        BroadcastStatus2.Available -> BroadcastStatus.Available
    }
