// Stand-in for the 1plusX audience SDK's remote configuration provider type.
package app.remoteconfig

import config.RemoteConfig

interface RemoteConfigProvider {
    fun fetchConfig(callback: (RemoteConfig) -> Unit)
    fun isConfigRead(): Boolean
    fun getConfig(): RemoteConfig?
    fun getListeners(): MutableSet<RemoteConfigListener>

    fun interface RemoteConfigListener {
        fun onConfigRead()
    }
}
