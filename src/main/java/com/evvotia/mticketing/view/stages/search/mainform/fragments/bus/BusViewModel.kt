/*
 * Holds the passenger list and the current user as lazily created LiveData, reachable through a
 * static instance. getInstance builds a model only when none exists, and every construction
 * overwrites that instance. The plain properties read and write the current LiveData value.
 */
package com.evvotia.mticketing.view.stages.search.mainform.fragments.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.entity.user.domain.UserDomainEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel

class BusViewModel : BaseViewModel() {

    companion object {

        private var instance: BusViewModel? = null

        fun getInstance(): BusViewModel {
            if (instance == null) {
                instance = BusViewModel()
            }

            return instance!!
        }
    }

    init {
        // Because of this assignment, a model created directly with the constructor also becomes
        // the one that getInstance returns.
        instance = this
    }

    private var passengersData: MutableLiveData<List<Passenger>?>? = null

    /**
     * The setter's cast holds because passengersLiveData only ever hands out a MutableLiveData.
     * The setter uses setValue, so it must be called on the main thread.
     */
    var passengers: List<Passenger>?
        get() = passengersLiveData.value
        set(value) {
            (passengersLiveData as MutableLiveData<List<Passenger>?>).value = value
        }

    val passengersLiveData: LiveData<List<Passenger>?>
        get() {
            // The holder is created with an explicit null value, so observers receive null instead
            // of waiting for a first value.
            if (passengersData == null) {
                passengersData = MutableLiveData<List<Passenger>?>()
                passengersData!!.value = null
            }

            return passengersData!!
        }

    private var userData: MutableLiveData<UserDomainEntity?>? = null

    var user: UserDomainEntity?
        get() = userLiveData.value
        set(value) {
            (userLiveData as MutableLiveData<UserDomainEntity?>).value = value
        }

    val userLiveData: LiveData<UserDomainEntity?>
        get() {
            if (userData == null) {
                userData = MutableLiveData<UserDomainEntity?>()
                userData!!.value = null
            }

            return userData!!
        }
}
