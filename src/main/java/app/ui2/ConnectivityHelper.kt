/*
 * Reports whether the device has an internet-capable network, both as a one-off check and as a
 * shared Flow. While the flow is collected, it registers a ConnectivityCallback for
 * internet-capable networks and unregisters it when collection ends. It first emits the current
 * isConnected() value and drops repeated values. The flow is shared in AppCoroutineScope and
 * replays the latest value to new collectors. With no ConnectivityManager, isConnected returns
 * false and no callback is registered.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class ConnectivityHelper(context: Context) {
  private val connectivityManager: ConnectivityManager? = ContextCompat.getSystemService(context, ConnectivityManager::class.java)

  val connectedFlow: Flow<Boolean> = callbackFlow<Boolean> {
    val connectivityCallback = ConnectivityCallback(this)
    val networkRequest = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .build()
    // With a null manager nothing is registered, and awaitClose just suspends until cancellation.
    this@ConnectivityHelper.connectivityManager?.registerNetworkCallback(
      networkRequest,
      connectivityCallback
    )
    // callbackFlow requires awaitClose to keep the producer open; unregistering here stops the
    // system callback from outliving the collection.
    awaitClose { this@ConnectivityHelper.connectivityManager?.unregisterNetworkCallback(connectivityCallback) }
  }
    .conflate()
    .onStart { emit(isConnected()) }
    .distinctUntilChanged()
    .shareIn(AppCoroutineScope.instance, SharingStarted.WhileSubscribed(), replay = 1)

  fun isConnected(): Boolean {
    // A null active network or null capabilities fall through to the outer elvis and give false.
    return connectivityManager?.activeNetwork?.let {
      try {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
        networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      } catch (e: SecurityException) {
        // fall back to the deprecated network info when the capabilities can't be read
        connectivityManager?.activeNetworkInfo?.isConnected ?: false
      }
    } ?: false
  }

  private class ConnectivityCallback(private val channel: ProducerScope<Boolean>) : ConnectivityManager.NetworkCallback() {
    /**
     * Each network is tracked on its own, so losing one while another remains still reports
     * connected. For example, with Wi-Fi and cellular both available, losing Wi-Fi leaves one
     * entry and sends true.
     */
    private val availableNetworks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
      availableNetworks.add(network)
      // trySend never suspends, which suits a system callback; upstream conflate keeps only the
      // newest value when the collector is slow.
      channel.trySend(true)
    }

    override fun onLost(network: Network) {
      availableNetworks.remove(network)
      channel.trySend(availableNetworks.isNotEmpty())
    }

    override fun onUnavailable() {
      channel.trySend(false)
    }
  }
}
