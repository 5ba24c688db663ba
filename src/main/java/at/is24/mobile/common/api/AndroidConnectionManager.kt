/*
 * Answers the networking layer's connectivity question from the active network's info. When there
 * is no active network, the null-safe comparison gives false.
 */
package at.is24.mobile.common.api

import android.net.ConnectivityManager
import at.is24.mobile.networking.connectivity.ConnectionManager

/**
 * ConnectionManager backed by the system ConnectivityManager.
 */
class AndroidConnectionManager(private val connectivityManager: ConnectivityManager) : ConnectionManager {

    @Suppress("DEPRECATION")
    override fun isConnectedOrConnecting(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
}
