/*
 * Keeps an app-wide VPN warning flag in a lazily created MutableLiveData that starts as false, and
 * vpnWarn reads and writes that flag. Observers should watch vpnWarnLiveData, because this class
 * never sets the value of the object itself.
 */
package com.evvotia.common.data.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class VpnStatusLiveData : LiveData<Boolean?>() {
    var vpnWarn: Boolean
        get() {
            // This read goes through vpnWarnLiveData, so the first read creates the holder and
            // returns false.
            return this.vpnWarnLiveData.value!!
        }
        set(vpnWarn) {
            (this.vpnWarnLiveData as MutableLiveData<Boolean>).setValue(vpnWarn)
        }
    private var vpnWarnData: MutableLiveData<Boolean>? = null
    val vpnWarnLiveData: LiveData<Boolean>
        get() {
            if (this.vpnWarnData == null) {
                val liveData: MutableLiveData<Boolean> = MutableLiveData()
                this.vpnWarnData = liveData
                liveData.setValue(false)
            }

            return this.vpnWarnData!!
        }

    companion object {
        private var instance: VpnStatusLiveData? = null

        fun getInstance(): VpnStatusLiveData {
            if (instance == null) {
                instance = VpnStatusLiveData()
            }
            return instance!!
        }
    }

    /**
     * Every construction replaces the shared instance, so getInstance returns the most recently
     * created object.
     */
    init {
        instance = this
    }
}
