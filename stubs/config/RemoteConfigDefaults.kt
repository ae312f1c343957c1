// Stand-in for the 1plusX audience SDK's default remote configuration: the defaults are a RemoteConfig.
package config

typealias RemoteConfigDefaults = RemoteConfig
