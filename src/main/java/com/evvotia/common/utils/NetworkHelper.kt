/*
 * Checks whether the active network offers a usable connection and, when it does not, records an
 * offline event naming the last transport seen. The screen overload also drives the VPN warning in
 * VpnStatusLiveData, while the emitter overload pushes an OfflineException failure into the
 * caller's flow instead. Both share lastNetworkTransport, so the transport named in an offline
 * event is whichever either overload last recorded on this instance.
 */
package com.evvotia.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.livedata.VpnStatusLiveData
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource

import io.reactivex.FlowableEmitter

class NetworkHelper(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Null until a VPN, Wi-Fi or cellular network is seen, so an offline event before then says
     * UnknownTransport.
     */
    private var lastNetworkTransport: String? = null

    private fun storeOfflineEvent(screen: String? = null, request: String? = null) {
        // With transport WIFI and screen S the payload is "WIFI: disconnected, screen: S"; a null
        // or empty screen or request is left out.
        val offlineEventPayload = buildString {
            append(lastNetworkTransport ?: "UnknownTransport")
            append(": disconnected")
            if (!screen.isNullOrEmpty()) append(", screen: $screen")
            if (!request.isNullOrEmpty()) append(", request: $request")
        }

        // If eventStreamerRepository is null the payload is dropped.
        MTicketingApplication.INSTANCE.eventStreamerRepository?.saveOfflineEventPayload(offlineEventPayload)
    }

    fun isConnected(screen: String): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            storeOfflineEvent(screen = screen)
            return false
        }
        val nw = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (nw == null) {
            storeOfflineEvent(screen = screen)
            return false
        }

        // With monitoring on, a VPN network counts as not connected and raises the warning, but
        // stores no offline event.
        if (MTicketingApplication.INSTANCE.clientSettingsRepository.isVpnMonitoringEnabled()) {
            if (nw.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                lastNetworkTransport = "VPN"
                VpnStatusLiveData.getInstance().vpnWarn = true
                return false
            }
        }

        // Reached whenever a network is present and not rejected as VPN, offline ones included;
        // the early null returns leave the previous warning state untouched.
        VpnStatusLiveData.getInstance().vpnWarn = false

        // Only Wi-Fi or cellular count; any other transport, such as ethernet, is reported
        // offline.
        return when {
            nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                lastNetworkTransport = "WIFI"
                true
            }
            nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                lastNetworkTransport = "CELLULAR"
                true
            }
            else -> {
                storeOfflineEvent(screen = screen)
                false
            }
        }
    }

    fun <T: Any> isConnected(emitter: FlowableEmitter<Resource<T>>, request: String): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            emitter.onNext(Resource.Failure(MTException.OfflineException))
            storeOfflineEvent(request = request)
            return false
        }
        val nw = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (nw == null) {
            emitter.onNext(Resource.Failure(MTException.OfflineException))
            storeOfflineEvent(request = request)
            return false
        }

        if (MTicketingApplication.INSTANCE.clientSettingsRepository.isVpnMonitoringEnabled()) {
            // Unlike the screen overload, a VPN network here returns false without emitting a
            // failure or touching vpnWarn.
            if (nw.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                lastNetworkTransport = "VPN"
                return false
            }
        }

        return when {
            nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                lastNetworkTransport = "WIFI"
                true
            }
            nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                lastNetworkTransport = "CELLULAR"
                true
            }
            else -> {
                emitter.onNext(Resource.Failure(MTException.OfflineException))
                storeOfflineEvent(request = request)
                false
            }
        }
    }
}
