/*
 * Turns system connectivity-change broadcasts into ConnectionModel values and listens only while
 * the LiveData has active observers. onActive registers the receiver and onInactive unregisters
 * it, so the two calls must stay paired.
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

class ConnectionLiveData(private val context: Context) : LiveData<ConnectionModel>() {

    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without extras is ignored and posts nothing.
            val extras = intent.extras ?: return
            // A missing networkInfo extra falls to the else branch and is posted as mobile type
            // with connected false.
            val netInfo = extras["networkInfo"] as NetworkInfo?
            if (netInfo != null && netInfo.isConnectedOrConnecting)
                // A connected network whose type is neither mobile nor wifi matches no branch, so
                // no value is posted.
                when (netInfo.type) {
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
            else
                postValue(ConnectionModel(ConnectivityManager.TYPE_MOBILE, false))
        }
    }

    override fun onActive() {
        super.onActive()
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(networkReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(networkReceiver)
    }
}
