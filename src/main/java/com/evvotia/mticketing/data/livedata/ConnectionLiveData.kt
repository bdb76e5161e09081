/*
 * Publishes the device's connectivity state as LiveData: while it has active observers, a
 * broadcast receiver listens for the system connectivity-change broadcast and posts a
 * ConnectionModel for each one. The receiver is registered in onActive and unregistered in
 * onInactive, so it only receives broadcasts while someone is observing.
 */
package com.evvotia.mticketing.data.livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import com.evvotia.mticketing.model.common.ConnectionModel

class ConnectionLiveData(private val context: Context) : LiveData<ConnectionModel>() {

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.run {
                // Intents without extras are ignored, so no value is posted for them.
                if (extras != null) {
                    val networkInfo = extras!!.get(ConnectivityManager.EXTRA_NETWORK_INFO) as NetworkInfo?
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                        // Only mobile and Wi-Fi networks post a value; a connected network of any
                        // other type posts nothing and the previous value stays.
                        when (networkInfo.type) {
                            ConnectivityManager.TYPE_MOBILE -> postValue(
                                ConnectionModel(
                                    ConnectivityManager.TYPE_MOBILE,
                                    true
                                )
                            )
                            ConnectivityManager.TYPE_WIFI -> postValue(
                                ConnectionModel(
                                    ConnectivityManager.TYPE_WIFI,
                                    true
                                )
                            )
                        }
                    } else {
                        // A missing or disconnected network is always reported as TYPE_MOBILE with
                        // false, so the type means nothing when the flag is false.
                        postValue(ConnectionModel(ConnectivityManager.TYPE_MOBILE, false))
                    }
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onInactive() {
        super.onInactive()
        // This must pair with the registration in onActive, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        context.unregisterReceiver(networkReceiver)
    }

}
