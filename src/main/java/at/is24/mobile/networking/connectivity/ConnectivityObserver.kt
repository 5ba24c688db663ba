/*
 * Exposes the device's internet connectivity as a flow of Available or Unavailable states. Each
 * collector registers its own callback for networks with internet capability and unregisters it
 * when collection ends. The callback keeps the set of live networks so that losing one network
 * while another remains reports nothing. Equal states in a row are dropped, and the result then
 * passes through debounceConsecutive with a 500 ms window.
 */
package at.is24.mobile.networking.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import at.is24.mobile.common.extensions.debounceConsecutive
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

public class ConnectivityObserver(context: Context) {
  private val connectivityManager: ConnectivityManager by lazy {
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }

  public val networkStatus: Flow<NetworkStatus> = callbackFlow {
    // For example, with Wi-Fi and mobile data both up, losing Wi-Fi leaves one network in the set,
    // so no Unavailable is sent.
    val validNetworks = HashSet<Network>()

    val callback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {
        validNetworks += network
        trySendBlocking(NetworkStatus.Available)
      }

      override fun onLost(network: Network) {
        validNetworks -= network
        if (validNetworks.isEmpty()) trySendBlocking(NetworkStatus.Unavailable)
      }

      override fun onUnavailable() {
        validNetworks.clear()
        trySendBlocking(NetworkStatus.Unavailable)
      }
    }

    val networkRequest = NetworkRequest
        .Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    connectivityManager.registerNetworkCallback(networkRequest, callback)

    // Suspends until the collector cancels, keeping the callback registered for exactly that long.
    awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
  }
      .distinctUntilChanged()
      .debounceConsecutive(500.milliseconds.inWholeMilliseconds)

  public sealed class NetworkStatus(public val isAvailable: Boolean) {
    public object Unavailable : NetworkStatus(false)
    public object Available : NetworkStatus(true)
  }
}
