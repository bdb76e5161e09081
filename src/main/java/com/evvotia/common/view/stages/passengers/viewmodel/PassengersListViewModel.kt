package com.evvotia.common.view.stages.passengers.viewmodel

import livedata.MutableValue
import androidx.lifecycle.LiveData
import com.evvotia.common.entity.passenger.ui.PassengerViewModel
import com.evvotia.common.mvp.BaseViewModel

class PassengersListViewModel : BaseViewModel() {

    // Флаг :: экран вызван из бокового меню
    private var calledFromDrawerData: MutableValue<Boolean>? = null
    /**
     * Created on first read and set to false, so the !! in calledFromDrawer never throws. The
     * setters cast back to MutableValue, which holds because these getters are the only place the
     * holders are created. The other properties below follow the same pattern.
     */
    val calledFromDrawerLiveData: LiveData<Boolean>
        get() {
            if (calledFromDrawerData == null) {
                calledFromDrawerData = MutableValue()
                calledFromDrawerData!!.value = false
            }
            return calledFromDrawerData!!
        }
    var calledFromDrawer: Boolean
        get() = calledFromDrawerLiveData.value!!
        set(calledFromDrawer) {
            (calledFromDrawerLiveData as MutableValue<Boolean>).value = calledFromDrawer
        }

    // Список пассажиров
    private var passengerViewModelsData: MutableValue<List<PassengerViewModel>?>? = null
    /**
     * Starts as null. passengerViewModels reads null as an empty list, but observers of this
     * LiveData still receive null.
     */
    val passengerViewModelsLiveData: LiveData<List<PassengerViewModel>?>
        get() {
            if (passengerViewModelsData == null) {
                passengerViewModelsData = MutableValue()
                passengerViewModelsData!!.value = null
            }
            return passengerViewModelsData!!
        }
    var passengerViewModels: List<PassengerViewModel>
        get() = passengerViewModelsLiveData.value ?: emptyList()
        set(passengerViewModels) {
            (passengerViewModelsLiveData as MutableValue<List<PassengerViewModel>?>).value =
                passengerViewModels
        }

    /**
     * Uses postValue, which delivers the value later on the main thread, so this can be called
     * from background work. The passengerViewModels setter assigns immediately.
     */
    fun postPassengerViewModels(passengerViewModels: List<PassengerViewModel>?) {
        (passengerViewModelsLiveData as MutableValue<List<PassengerViewModel>?>).postValue(
            passengerViewModels
        )
    }

    // Подсказка фильтра
    private var passengersListFilterHelpData: MutableValue<String>? = null
    val passengersListFilterHelpLiveData: LiveData<String>
        get() {
            if (passengersListFilterHelpData == null) {
                passengersListFilterHelpData = MutableValue()
                passengersListFilterHelpData!!.value = ""
            }
            return passengersListFilterHelpData!!
        }

    var passengersListFilterHelp: String
        get() = passengersListFilterHelpLiveData.value!!
        set(helpText) {
            // A changed text forces the hint visible before the new text is published, even when
            // the new text is empty. Setting the same text again leaves visibility unchanged.
            if (helpText != this.passengersListFilterHelp) {
                isPassengersListFilterHelpVisible = true
            }
            (passengersListFilterHelpLiveData as MutableValue<String>).value = helpText
        }

    /**
     * Unlike the setter, this ties visibility to the text: an empty string hides the hint, any
     * other text shows it.
     */
    fun passengersListFilterHelpPost(helpText: String) {
        (passengersListFilterHelpLiveData as MutableValue<String>).postValue(helpText)
        (passengersListFilterHelpVisibleLiveData as MutableValue<Boolean>).postValue(helpText.isNotEmpty())
    }

    // Видимость подсказки фильтра
    private var passengersListFilterHelpVisibleData: MutableValue<Boolean>? = null
    val passengersListFilterHelpVisibleLiveData: LiveData<Boolean>
        get() {
            if (passengersListFilterHelpVisibleData == null) {
                passengersListFilterHelpVisibleData = MutableValue()
                // The hint starts visible even though its text starts empty.
                passengersListFilterHelpVisibleData!!.value = true
            }
            return passengersListFilterHelpVisibleData!!
        }

    var isPassengersListFilterHelpVisible: Boolean
        get() = passengersListFilterHelpVisibleLiveData.value!!
        set(passengersListFilterHelpVisible) {
            (passengersListFilterHelpVisibleLiveData as MutableValue<Boolean>).value =
                passengersListFilterHelpVisible
        }

    // Информация об откуда пришли
    private var referrerData: MutableValue<String>? = null
    val referrerLiveData: LiveData<String>
        get() {
            if (referrerData == null) {
                referrerData = MutableValue()
                referrerData!!.value = ""
            }
            return referrerData!!
        }

    var referrer: String
        get() = referrerLiveData.value!!
        set(value) {
            (referrerLiveData as MutableValue<String>).value = value
        }

    // Флаг прокрутки вверх
    private var scrollToTopData: MutableValue<Boolean>? = null
    val scrollToTopLiveData: LiveData<Boolean>
        get() {
            if (scrollToTopData == null) {
                scrollToTopData = MutableValue()
                scrollToTopData!!.value = false
            }
            return scrollToTopData!!
        }

    var scrollToTop: Boolean
        get() = scrollToTopLiveData.value!!
        set(value) {
            (scrollToTopLiveData as MutableValue<Boolean>).value = value
        }

    // Сихронизация не удалось
    private var syncFailureData: MutableValue<Boolean>? = null
    val syncFailureLiveData: LiveData<Boolean>
        get() {
            if (syncFailureData == null) {
                syncFailureData = MutableValue()
                syncFailureData!!.value = false
            }
            return syncFailureData!!
        }

    var isSyncFailure: Boolean
        get() = syncFailureLiveData.value!!
        set(isSyncFailure) {
            (syncFailureLiveData as MutableValue<Boolean>).value = isSyncFailure
        }

    // Синхронизация в процессе
    private var syncInProgressData: MutableValue<Boolean>? = null
    val syncInProgressLiveData: LiveData<Boolean>
        get() {
            if (syncInProgressData == null) {
                syncInProgressData = MutableValue()
                syncInProgressData!!.value = false
            }
            return syncInProgressData!!
        }

    var syncInProgress: Boolean
        get() = syncInProgressLiveData.value!!
        set(syncInProgress) {
            (syncInProgressLiveData as MutableValue<Boolean>).value = syncInProgress
        }

    // авторизован пользователь или нет
    private var isAuthorizedData: MutableValue<Boolean>? = null
    val isAuthorizedLiveData: LiveData<Boolean>
        get() {
            if (isAuthorizedData == null) {
                isAuthorizedData = MutableValue()
                isAuthorizedData!!.value = false
            }
            return isAuthorizedData!!
        }

    var isAuthorized: Boolean
        get() = isAuthorizedLiveData.value!!
        set(isAuthorized) {
            (isAuthorizedLiveData as MutableValue<Boolean>).value = isAuthorized
        }

    // обновлять список пассажиров или нет
    private var isNeedUpdateListData: MutableValue<Boolean>? = null
    val isNeedUpdateListLiveData: LiveData<Boolean>
        get() {
            if (isNeedUpdateListData == null) {
                isNeedUpdateListData = MutableValue()
                isNeedUpdateListData!!.value = false
            }
            return isNeedUpdateListData!!
        }

    var isNeedUpdateList: Boolean
        get() = isNeedUpdateListLiveData.value!!
        set(isNeedUpdateList) {
            (isNeedUpdateListLiveData as MutableValue<Boolean>).value = isNeedUpdateList
        }

    /**
     * Every construction, not only getInstance, replaces the shared instance, so getInstance
     * returns whichever view model was created last.
     */
    init {
        instance = this
    }

    companion object {
        private var instance: PassengersListViewModel? = null
        /**
         * Builds a view model only when none has been constructed yet; its init block already
         * stores it, so the assignment below stores the same object.
         */
        fun getInstance(): PassengersListViewModel {
            if (instance == null) {
                instance = PassengersListViewModel()
            }
            return instance!!
        }
    }
}
