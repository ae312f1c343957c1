/*
 * Holds a minimum version, a current version and a list of blocked version numbers.
 */
package config

data class VersionsConfig(
    val minVersion: Int,
    val currentVersion: Int,
    val blockedVersions: List<Int>
)
