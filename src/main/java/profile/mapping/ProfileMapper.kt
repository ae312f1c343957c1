package profile.mapping

import app.content.ElectionConfigData
import app.content.ExternalTopic
import app.content.Level
import app.content.Region
import app.content.Section
import app.elections.ElectionFrequency
import app.elections.ElectionRegion
import app.elections.ElectionsConfig
import app.elections.NotificationSubscription
import be.galtavia.usecases.models.ZipCodeUiModel

/**
 * Only the kind of subscription is kept and its subscribed state is dropped, so turning the result
 * back with toAdInterest needs the flag supplied again.
 */
fun NotificationSubscription.toAdCategory(): Section {
    return when (this) {
        is NotificationSubscription.Elections -> Section.Elections
        is NotificationSubscription.Info -> Section.Info
        is NotificationSubscription.Sport -> Section.Sport
        is NotificationSubscription.LocalNews -> Section.LocalNews
        is NotificationSubscription.Culture -> Section.Culture
        is NotificationSubscription.Environment -> Section.Environment
        is NotificationSubscription.Science -> Section.Science
        is NotificationSubscription.WellBeing -> Section.WellBeing
        is NotificationSubscription.PracticalLife -> Section.PracticalLife
    }
}

/**
 * Whichever subscription case is built gets the same subscribed value, so
 * Section.Sport.toAdInterest(true) yields Sport(true).
 */
fun Section.toAdInterest(subscribed: Boolean): NotificationSubscription {
    return when (this) {
        Section.Info -> NotificationSubscription.Info(subscribed)
        Section.Elections -> NotificationSubscription.Elections(subscribed)
        Section.Sport -> NotificationSubscription.Sport(subscribed)
        Section.LocalNews -> NotificationSubscription.LocalNews(subscribed)
        Section.Culture -> NotificationSubscription.Culture(subscribed)
        Section.Environment -> NotificationSubscription.Environment(subscribed)
        Section.Science -> NotificationSubscription.Science(subscribed)
        Section.WellBeing -> NotificationSubscription.WellBeing(subscribed)
        Section.PracticalLife -> NotificationSubscription.PracticalLife(subscribed)
    }
}

fun ElectionsConfig.toDomainProfile(): ElectionConfigData {
    return ElectionConfigData(
        level = frequency.toDomainLevel(),
        regions = types.map { it.toDomainRegion() },
        topics = zipCodes.map { it.toZipCodeDto() }
    )
}

/**
 * Missing parts fall back to defaults: a null level becomes Medium, null regions become every
 * ElectionRegion entry in declaration order, and null topics become an empty list.
 */
fun ElectionConfigData.toFormProfile(): ElectionsConfig {
    return ElectionsConfig(
        frequency = level?.toFormLevel() ?: ElectionFrequency.Medium,
        types = regions?.map { it.toFormRegion() } ?: ElectionRegion.entries,
        zipCodes = topics?.map { it.toZipCodeUiModel() } ?: emptyList()
    )
}

fun ElectionRegion.toDomainRegion(): Region {
    return when (this) {
        ElectionRegion.Belgium -> Region.Belgium
        ElectionRegion.Walloon -> Region.Walloon
        ElectionRegion.Brussels -> Region.Brussels
        ElectionRegion.Flemish -> Region.Flemish
        ElectionRegion.Europe -> Region.Europe
        ElectionRegion.Ostbelgien -> Region.Ostbelgien
    }
}

fun Region.toFormRegion(): ElectionRegion {
    return when (this) {
        Region.Belgium -> ElectionRegion.Belgium
        Region.Walloon -> ElectionRegion.Walloon
        Region.Brussels -> ElectionRegion.Brussels
        Region.Flemish -> ElectionRegion.Flemish
        Region.Europe -> ElectionRegion.Europe
        Region.Ostbelgien -> ElectionRegion.Ostbelgien
    }
}

fun ElectionFrequency.toDomainLevel(): Level {
    return when (this) {
        ElectionFrequency.Low -> Level.Low
        ElectionFrequency.Medium -> Level.Medium
        ElectionFrequency.High -> Level.High
    }
}

fun Level.toFormLevel(): ElectionFrequency {
    return when (this) {
        Level.Low -> ElectionFrequency.Low
        Level.Medium -> ElectionFrequency.Medium
        Level.High -> ElectionFrequency.High
    }
}

/**
 * The city becomes the topic name and the zip code becomes its decimal string, so zipCode 5000
 * gives topic "5000".
 */
fun ZipCodeUiModel.toZipCodeDto(): ExternalTopic {
    return ExternalTopic(
        name = city,
        topic = zipCode.toString()
    )
}

/**
 * A topic that does not parse as an Int becomes zip code 0, so "1000" maps to 1000 while "abc"
 * maps to 0.
 */
fun ExternalTopic.toZipCodeUiModel(): ZipCodeUiModel {
    return ZipCodeUiModel(
        city = name,
        zipCode = topic.toIntOrNull() ?: 0
    )
}
