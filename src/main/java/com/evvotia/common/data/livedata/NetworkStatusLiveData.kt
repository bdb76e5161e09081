/*
 * Publishes the device's connection type and state as ConnectionModel values by listening to
 * system connectivity broadcasts, but only while this LiveData has active observers. onActive
 * registers the receiver and onInactive unregisters it, so the two calls must stay paired. Nothing
 * is posted until the first broadcast arrives.
 */
package com.evvotia.common.data.livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

import androidx.lifecycle.LiveData

import com.evvotia.common.model.common.ConnectionModel

class NetworkStatusLiveData(private val context: Context) : LiveData<ConnectionModel>() {
    private val networkReceiver: BroadcastReceiver
            = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without extras is ignored and leaves the last posted value in place.
            if (intent.extras != null) {
                val info = intent.extras!!.get(ConnectivityManager.EXTRA_NETWORK_INFO) as NetworkInfo?
                if (info != null && info.isConnectedOrConnecting) {
                    when (info!!.getType()) {
                        ConnectivityManager.TYPE_MOBILE -> postValue(ConnectionModel(ConnectivityManager.TYPE_MOBILE, true))
                        ConnectivityManager.TYPE_WIFI -> postValue(ConnectionModel(ConnectivityManager.TYPE_WIFI, true))

                        else -> Unit
                    }
                } else {
                    // Missing network info, or a network that is neither connected nor connecting,
                    // is reported as disconnected and is always tagged as mobile.
                    postValue(ConnectionModel(ConnectivityManager.TYPE_MOBILE, false))
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        context.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(networkReceiver)
    }
}
