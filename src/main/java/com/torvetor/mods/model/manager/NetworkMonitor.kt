/*
 * Tracks whether the device has a usable network and tells listeners when that answer flips. Each
 * instance ties a ConnectivityManager callback to a lifecycle, registering it on start and
 * removing it on stop. Every callback event recomputes availability from the active network. The
 * result lives in companion state shared by all instances, so observers added through the
 * companion hear about changes from whichever monitor saw them.
 */
package com.torvetor.mods.model.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Observable
import java.util.Observer

class NetworkMonitor(context: Context, lifecycleOwner: LifecycleOwner) :
    LifecycleEventObserver {

    private var connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    /**
     * Listed transports are alternatives, so a network with internet capability on any one of
     * these four matches the request.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .build()

    /**
     * All three overrides ignore the network passed in and re-query the active one, so losing a
     * secondary network while the default stays up changes nothing. Observers hear only about a
     * true-to-false or false-to-true flip.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val oldConnect = networkConnected
            networkConnected = isNetworkAvailable()
            if (networkConnected != oldConnect) {
                networkObservable.onConnectionChanged()
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            val oldConnect = networkConnected
            networkConnected = isNetworkAvailable()
            if (networkConnected != oldConnect) {
                networkObservable.onConnectionChanged()
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            val oldConnect = networkConnected
            networkConnected = isNetworkAvailable()
            if (networkConnected != oldConnect) {
                networkObservable.onConnectionChanged()
            }
        }
    }

    // Declared after networkRequest and networkCallback: addObserver on an owner that is already
    // started runs onStateChanged(ON_START) at once, and that registers them.
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        networkConnected = isNetworkAvailable()
    }

    /**
     * Answers false with no ConnectivityManager, no active network or no capabilities. Otherwise
     * the test is a union: a Wi-Fi network lacking NET_CAPABILITY_INTERNET still counts, because
     * hasTransport(TRANSPORT_WIFI) is true.
     */
    fun isNetworkAvailable(): Boolean = connectivityManager?.run {
        activeNetwork?.let { network ->
            val caps = getNetworkCapabilities(network)
                ?: return false

            val capsExist = caps.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }

            return capsExist
        }
        // Reached only when activeNetwork is null.
        false
    } ?: false

    /**
     * Only start and stop matter, so the callback stays registered from a start until the
     * following stop.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
            }
            Lifecycle.Event.ON_STOP -> {
                connectivityManager?.unregisterNetworkCallback(networkCallback)
            }
            else -> {
                // nothing
            }
        }
    }

    fun unregister(lifecycleOwner: LifecycleOwner) {
        // A callback registered at start and not yet removed by a stop is removed here.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
        // From here on, isNetworkAvailable answers false and any later start registers nothing.
        connectivityManager = null
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    companion object {
        private val networkObservable: NetworkObservable = NetworkObservable()
        /**
         * Starts true, so isNetworkConnected reports connected before any monitor has checked.
         */
        private var networkConnected: Boolean = true

        fun registerObserver(observer: NetworkObserver) {
            networkObservable.addObserver(observer)
        }

        fun removeObserver(observer: NetworkObserver) {
            networkObservable.deleteObserver(observer)
        }

        fun isNetworkConnected() = networkConnected

        /**
         * Overwrites the shared flag without notifying observers. The next callback compares
         * against this value.
         */
        fun setNetworkConnected(networkConnected: Boolean) {
            this.networkConnected = networkConnected
        }
    }

    class NetworkObservable : Observable() {
        fun onConnectionChanged() {
            // java.util.Observable skips notifyObservers while its changed flag is clear.
            setChanged()
            notifyObservers()
        }
    }

    /**
     * The observable and its argument are dropped, so the callback has to call isNetworkConnected
     * to learn the new state.
     */
    class NetworkObserver(private val callback: () -> Unit) : Observer {
        override fun update(o: Observable?, arg: Any?) {
            callback.invoke()
        }
    }
}
