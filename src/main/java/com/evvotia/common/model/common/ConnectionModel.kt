package com.evvotia.common.model.common

/**
 * A network state: the ConnectivityManager type (TYPE_MOBILE, TYPE_WIFI) and whether it is up.
 */
class ConnectionModel(val type: Int, val isConnected: Boolean)
