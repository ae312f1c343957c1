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
 * The subscription's flag is dropped here; only its type picks the section.
 */
fun NotificationSubscription.toAdCategory(): Section {
    return when (this) {
        is NotificationSubscription.ElectionsSubscription -> Section.Elections
        is NotificationSubscription.InfoSubscription -> Section.Info
        is NotificationSubscription.SportSubscription -> Section.Sport
        is NotificationSubscription.LocalNewsSubscription -> Section.LocalNews
        is NotificationSubscription.CultureSubscription -> Section.Culture
        is NotificationSubscription.EnvironmentSubscription -> Section.Environment
        is NotificationSubscription.ScienceSubscription -> Section.Science
        is NotificationSubscription.WellBeingSubscription -> Section.WellBeing
        is NotificationSubscription.PracticalLifeSubscription -> Section.PracticalLife
    }
}

/**
 * Exhaustive both ways: a new section or subscription type must be added to this mapping and the
 * one above.
 */
fun Section.toAdInterest(subscribed: Boolean): NotificationSubscription {
    return when (this) {
        Section.Info -> NotificationSubscription.InfoSubscription(subscribed)
        Section.Elections -> NotificationSubscription.ElectionsSubscription(subscribed)
        Section.Sport -> NotificationSubscription.SportSubscription(subscribed)
        Section.LocalNews -> NotificationSubscription.LocalNewsSubscription(subscribed)
        Section.Culture -> NotificationSubscription.CultureSubscription(subscribed)
        Section.Environment -> NotificationSubscription.EnvironmentSubscription(subscribed)
        Section.Science -> NotificationSubscription.ScienceSubscription(subscribed)
        Section.WellBeing -> NotificationSubscription.WellBeingSubscription(subscribed)
        Section.PracticalLife -> NotificationSubscription.PracticalLifeSubscription(subscribed)
    }
}

/**
 * Unlike toFormProfile, this direction has no fallbacks; every field is copied as is.
 */
fun ElectionsConfig.toDomainProfile(): ElectionConfigData {
    return ElectionConfigData(
        level = frequency.toDomainLevel(),
        regions = types.map { it.toDomainRegion() },
        topics = zipCodes.map { it.toZipCodeDto() }
    )
}

/**
 * Missing saved data falls back to Medium frequency, every election region and no zip codes.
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
 * The zip code is stored as its decimal text, for example 1000 becomes "1000".
 */
fun ZipCodeUiModel.toZipCodeDto(): ExternalTopic {
    return ExternalTopic(
        name = city,
        topic = zipCode.toString()
    )
}

fun ExternalTopic.toZipCodeUiModel(): ZipCodeUiModel {
    return ZipCodeUiModel(
        city = name,
        zipCode = topic.toIntOrNull() ?: 0
    )
}
