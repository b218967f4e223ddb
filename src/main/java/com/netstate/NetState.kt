/*
 * Tracks whether a network is available: ConnectivityCallback reports gains and losses to
 * ConnectivityListener, which writes NetworkMonitor.available.
 */
package com.netstate

import android.net.ConnectivityManager
import android.net.Network

object NetworkMonitor {
    @JvmField var callback: ConnectivityManager.NetworkCallback? = null
    /**
     * False until the first callback arrives.
     */
    @JvmField var available = false
}

/** Keeps NetworkMonitor.available up to date. */
object ConnectivityListener {
    fun onChanged(available: Boolean) {
        NetworkMonitor.available = available
    }
}

class ConnectivityCallback(
    private val manager: ConnectivityManager,
    private val listener: ConnectivityListener,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = listener.onChanged(true)

    /**
     * Losing one network leaves available true while another is still active, such as cellular
     * after Wi-Fi drops.
     */
    override fun onLost(network: Network) = listener.onChanged(manager.activeNetwork != null)
}
