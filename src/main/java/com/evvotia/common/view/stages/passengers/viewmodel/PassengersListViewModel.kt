/*
 * Holds the state of a passengers list screen as a set of lazily created LiveData holders. Each
 * holder is exposed as a read-only LiveData, plus a plain property whose getter reads the current
 * value and whose setter writes it synchronously. Two post methods write through postValue
 * instead, so they can be called from background threads. Changing the filter help text also
 * drives the help visibility flag. Every constructed object records itself in the companion, whose
 * getInstance returns that object or creates one.
 */
package com.evvotia.common.view.stages.passengers.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.entity.passenger.ui.PassengerViewModel
import com.evvotia.common.mvp.BaseViewModel

class PassengersListViewModel : BaseViewModel() {

    // Флаг :: экран вызван из бокового меню
    private var calledFromDrawerData: MutableLiveData<Boolean>? = null
    /**
     * Created on first read and set to false, so the !! in calledFromDrawer never throws. The
     * setters cast back to MutableLiveData, which holds because these getters are the only place the
     * holders are created. The other properties below follow the same pattern.
     */
    val calledFromDrawerLiveData: LiveData<Boolean>
        get() {
            if (calledFromDrawerData == null) {
                calledFromDrawerData = MutableLiveData()
                // MutableLiveData.setValue must run on the main thread, so the first read of this
                // getter has the same requirement. The same applies to every holder below that is
                // seeded this way rather than through the constructor.
                calledFromDrawerData!!.value = false
            }
            return calledFromDrawerData!!
        }
    var calledFromDrawer: Boolean
        get() = calledFromDrawerLiveData.value!!
        set(calledFromDrawer) {
            (calledFromDrawerLiveData as MutableLiveData<Boolean>).value = calledFromDrawer
        }

    // Список пассажиров
    private var passengerViewModelsData: MutableLiveData<List<PassengerViewModel>?>? = null
    /**
     * The list holder starts as null rather than empty, so observers can tell "not loaded yet"
     * apart from "loaded, no passengers". Because it is seeded through the constructor, it can be
     * created off the main thread.
     */
    val passengerViewModelsLiveData: LiveData<List<PassengerViewModel>?>
        get() {
            if (passengerViewModelsData == null) {
                passengerViewModelsData = MutableLiveData<List<PassengerViewModel>?>(null)
            }
            return passengerViewModelsData!!
        }
    /**
     * Hides the null start from plain readers. Before anything is set or posted, this returns an
     * empty list while passengerViewModelsLiveData.value is still null.
     */
    var passengerViewModels: List<PassengerViewModel>
        get() = passengerViewModelsLiveData.value ?: emptyList()
        set(passengerViewModels) {
            (passengerViewModelsLiveData as MutableLiveData<List<PassengerViewModel>?>).value =
                passengerViewModels
        }

    /**
     * Unlike the setter, this accepts null and can reset the list to "not loaded". postValue
     * delivers on the main thread later, so passengerViewModels read right after may still return
     * the old list. If several posts arrive before dispatch, only the last one is kept.
     */
    fun postPassengerViewModels(passengerViewModels: List<PassengerViewModel>?) {
        (passengerViewModelsLiveData as MutableLiveData<List<PassengerViewModel>?>).postValue(
            passengerViewModels
        )
    }

    // Подсказка фильтра
    private var passengersListFilterHelpData: MutableLiveData<String>? = null
    val passengersListFilterHelpLiveData: LiveData<String>
        get() {
            if (passengersListFilterHelpData == null) {
                passengersListFilterHelpData = MutableLiveData<String>("")
            }
            return passengersListFilterHelpData!!
        }

    /**
     * The !! cannot fail: the holder is seeded with "" and the setter only accepts non-null text.
     */
    var passengersListFilterHelp: String
        get() = passengersListFilterHelpLiveData.value!!
        set(helpText) {
            // Compares against the stored text before overwriting it. Going from "" to "abc" makes
            // the help visible, and so does going from "abc" back to "". Setting "abc" again
            // leaves visibility untouched. This setter never sets visibility to false.
            if (helpText != this.passengersListFilterHelp) {
                isPassengersListFilterHelpVisible = true
            }
            (passengersListFilterHelpLiveData as MutableLiveData<String>).value = helpText
        }

    /**
     * Posts the text and its visibility together, with visibility derived from emptiness: "" posts
     * false and "x" posts true. The stored text is not compared first. Both values arrive later on
     * the main thread.
     */
    fun passengersListFilterHelpPost(helpText: String) {
        (passengersListFilterHelpLiveData as MutableLiveData<String>).postValue(helpText)
        (passengersListFilterHelpVisibleLiveData as MutableLiveData<Boolean>).postValue(helpText.isNotEmpty())
    }

    // Видимость подсказки фильтра
    private var passengersListFilterHelpVisibleData: MutableLiveData<Boolean>? = null
    val passengersListFilterHelpVisibleLiveData: LiveData<Boolean>
        get() {
            if (passengersListFilterHelpVisibleData == null) {
                // Seeded with true, so the help counts as visible before any text is set.
                passengersListFilterHelpVisibleData = MutableLiveData<Boolean>(true)
            }
            return passengersListFilterHelpVisibleData!!
        }

    var isPassengersListFilterHelpVisible: Boolean
        get() = passengersListFilterHelpVisibleLiveData.value!!
        set(passengersListFilterHelpVisible) {
            (passengersListFilterHelpVisibleLiveData as MutableLiveData<Boolean>).value =
                passengersListFilterHelpVisible
        }

    // Информация об откуда пришли
    private var referrerData: MutableLiveData<String>? = null
    /**
     * Starts as "", so referrer is never null even when no source has been recorded.
     */
    val referrerLiveData: LiveData<String>
        get() {
            if (referrerData == null) {
                referrerData = MutableLiveData()
                referrerData!!.value = ""
            }
            return referrerData!!
        }

    var referrer: String
        get() = referrerLiveData.value!!
        set(value) {
            (referrerLiveData as MutableLiveData<String>).value = value
        }

    // Флаг прокрутки вверх
    private var scrollToTopData: MutableLiveData<Boolean>? = null
    /**
     * Starts false. Nothing in this class resets it after it is set to true.
     */
    val scrollToTopLiveData: LiveData<Boolean>
        get() {
            if (scrollToTopData == null) {
                scrollToTopData = MutableLiveData()
                scrollToTopData!!.value = false
            }
            return scrollToTopData!!
        }

    var scrollToTop: Boolean
        get() = scrollToTopLiveData.value!!
        set(value) {
            (scrollToTopLiveData as MutableLiveData<Boolean>).value = value
        }

    // Сихронизация не удалось
    private var syncFailureData: MutableLiveData<Boolean>? = null
    val syncFailureLiveData: LiveData<Boolean>
        get() {
            if (syncFailureData == null) {
                syncFailureData = MutableLiveData()
                syncFailureData!!.value = false
            }
            return syncFailureData!!
        }

    var isSyncFailure: Boolean
        get() = syncFailureLiveData.value!!
        set(isSyncFailure) {
            (syncFailureLiveData as MutableLiveData<Boolean>).value = isSyncFailure
        }

    // Синхронизация в процессе
    private var syncInProgressData: MutableLiveData<Boolean>? = null
    /**
     * Nothing here ties this flag to syncFailure; callers set the two independently.
     */
    val syncInProgressLiveData: LiveData<Boolean>
        get() {
            if (syncInProgressData == null) {
                syncInProgressData = MutableLiveData()
                syncInProgressData!!.value = false
            }
            return syncInProgressData!!
        }

    var syncInProgress: Boolean
        get() = syncInProgressLiveData.value!!
        set(syncInProgress) {
            (syncInProgressLiveData as MutableLiveData<Boolean>).value = syncInProgress
        }

    // авторизован пользователь или нет
    private var isAuthorizedData: MutableLiveData<Boolean>? = null
    val isAuthorizedLiveData: LiveData<Boolean>
        get() {
            if (isAuthorizedData == null) {
                isAuthorizedData = MutableLiveData()
                isAuthorizedData!!.value = false
            }
            return isAuthorizedData!!
        }

    var isAuthorized: Boolean
        get() = isAuthorizedLiveData.value!!
        set(isAuthorized) {
            (isAuthorizedLiveData as MutableLiveData<Boolean>).value = isAuthorized
        }

    // обновлять список пассажиров или нет
    private var isNeedUpdateListData: MutableLiveData<Boolean>? = null
    /**
     * Starts false. Nothing in this class clears it after it is set to true.
     */
    val isNeedUpdateListLiveData: LiveData<Boolean>
        get() {
            if (isNeedUpdateListData == null) {
                isNeedUpdateListData = MutableLiveData()
                isNeedUpdateListData!!.value = false
            }
            return isNeedUpdateListData!!
        }

    var isNeedUpdateList: Boolean
        get() = isNeedUpdateListLiveData.value!!
        set(isNeedUpdateList) {
            (isNeedUpdateListLiveData as MutableLiveData<Boolean>).value = isNeedUpdateList
        }

    /**
     * Runs for every construction, whether through getInstance or elsewhere. Each new object
     * replaces the one getInstance will return.
     */
    init {
        instance = this
    }

    companion object {
        private var instance: PassengersListViewModel? = null
        /**
         * Creates an object only if none has been constructed yet. The assignment that follows
         * stores the same object that init already stored.
         */
        fun getInstance(): PassengersListViewModel {
            if (instance == null) {
                instance = PassengersListViewModel()
            }
            return instance!!
        }
    }
}
