/*
 * Reports whether the device has network connectivity, either as a plain boolean or by also
 * pushing an offline failure into a Flowable emitter when the check fails. The emitter variant
 * uses network capabilities on Android M and later, and the older active network info below that.
 */
package com.evvotia.mticketing.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource

import io.reactivex.FlowableEmitter

class NetworkHelper(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A missing active network info counts as not connected.
     */
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected ?: false

    fun isNotConnected(): Boolean =
        !(connectivityManager.activeNetworkInfo?.isConnected ?: false)

    /**
     * On M and later, only Wi-Fi or cellular transports count as connected. An active network with
     * any other transport emits OfflineException and returns false.
     */
    @SuppressLint("MissingPermission")
    fun <T> isConnected(emitter: FlowableEmitter<Resource<T>>): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                emitter.onNext(Resource.Failure(MTException.OfflineException))
                return false
            }

            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null) {
                emitter.onNext(Resource.Failure(MTException.OfflineException))
                return false
            }

            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> {
                    emitter.onNext(Resource.Failure(MTException.OfflineException))
                    false
                }
            }

        } else {

            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null) {
                emitter.onNext(Resource.Failure(MTException.OfflineException))
                return false
            }

            // Below M, a network that is present but disconnected returns false without emitting a
            // failure.
            return activeNetworkInfo.isConnected
        }
    }
}
