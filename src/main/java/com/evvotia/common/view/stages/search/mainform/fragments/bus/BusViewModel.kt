/*
 * Holds the passenger list and the current user as lazily created LiveData, each starting with a
 * null value. Observers see them read-only, while the passengers and user properties read and
 * write the current value. The companion object keeps the most recently constructed instance,
 * which getInstance returns or creates.
 */
package com.evvotia.common.view.stages.search.mainform.fragments.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.entity.user.domain.UserDomainEntity
import com.evvotia.common.mvp.BaseViewModel

class BusViewModel: BaseViewModel() {
    companion object {
        private var instance: BusViewModel? = null

        fun getInstance(): BusViewModel {
            if (instance == null) {
                instance = BusViewModel()
            }
            return instance as BusViewModel
        }
    }

    /**
     * Every construction, whether through getInstance or directly, overwrites the stored instance
     * with the newest one.
     */
    init {
        instance = this
    }

    private var passengersData: MutableLiveData<List<Passenger>?>? = null
    private var userData: MutableLiveData<UserDomainEntity?>? = null


    var passengers
        get() = passengersLiveData.value
        set(value) {
            (passengersLiveData as MutableLiveData<List<Passenger>?>).value = value
        }

    val passengersLiveData: LiveData<List<Passenger>?>
        get() {
            // The backing object is created only once, on first access. After that, the setter and
            // every observer share the same object.
            if (passengersData == null) {
                passengersData = MutableLiveData()
                passengersData!!.value = null
            }
            return passengersData as LiveData<List<Passenger>?>
        }

    var user
        get() = userLiveData.value
        set(value) {
            (userLiveData as MutableLiveData<UserDomainEntity?>).value = value
        }

    val userLiveData: LiveData<UserDomainEntity?>
        get() {
            if (userData == null) {
                userData = MutableLiveData()
                userData!!.value = null
            }
            return userData as LiveData<UserDomainEntity?>
        }

}
