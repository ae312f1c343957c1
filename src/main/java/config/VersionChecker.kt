package config

/** The outcome of [VersionChecker.check]. */
sealed interface VersionCheck {
    object UpToDate : VersionCheck

    /** The app must reach [requiredVersion]; [forced] when its version is below the minimum or blocked. */
    data class Outdated(val requiredVersion: Int, val forced: Boolean) : VersionCheck
}

/**
 * Compares the app's own version code with the versions configuration: below the minimum or
 * blocked is a forced update, below the current version an optional one.
 */
object VersionChecker {
    fun check(config: VersionsConfig, appVersion: Int): VersionCheck = when {
        appVersion < config.minVersion -> VersionCheck.Outdated(config.minVersion, forced = true)
        appVersion in config.blockedVersions -> VersionCheck.Outdated(appVersion + 1, forced = true)
        appVersion < config.currentVersion -> VersionCheck.Outdated(config.currentVersion, forced = false)
        else -> VersionCheck.UpToDate
    }
}
