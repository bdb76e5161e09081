/*
 * Keeps the passengers list screen state as LiveData values and as plain properties that read and
 * write those values. Each LiveData is created on first use with a default. Setters work through
 * setValue; three post methods use postValue so other threads can update the authorization, auth
 * suggestion and filter help state. The filter help text drives its visibility flag. A companion
 * object keeps the most recently constructed instance for getInstance.
 */
package com.evvotia.mticketing.view.stages.passengers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.view.mvp.BaseViewModel

/**
 * View model for PL.
 */
class PassengersListViewModel: BaseViewModel() {

    /**
     * These holders stay null until the matching public LiveData getter first runs. That getter
     * creates the MutableLiveData and seeds its default, so all access goes through the getters
     * and never through these fields.
     */
    private var needToSyncPassengersData: MutableLiveData<Boolean>? = null
    private var syncFailureData: MutableLiveData<Boolean>? = null
    private var syncInProgressData: MutableLiveData<Boolean>? = null
    private var calledFromDrawerData: MutableLiveData<Boolean>? = null
    private var isAuthorizedData: MutableLiveData<Boolean>? = null
    private var isNeedUpdateListData: MutableLiveData<Boolean>? = null
    private var referrerData: MutableLiveData<String>? = null
    private var showAuthSuggestionData: MutableLiveData<Boolean>? = null
    private var passengersListFilterHelpData: MutableLiveData<String>? = null
    private var passengersListFilterHelpVisibleData: MutableLiveData<Boolean>? = null
    private var DBLoadingInProgressData: MutableLiveData<Boolean>? = null

    /**
     * The typed properties unwrap value!!, which cannot be null because every getter seeds a
     * default and no path stores null. Setters cast back to MutableLiveData and call setValue,
     * which LiveData allows only on the main thread, and observers are notified at once.
     */
    var needToSyncPassengers: Boolean
        get() = needToSyncPassengersLiveData.value!!
        set(needSync) {
            (needToSyncPassengersLiveData as MutableLiveData<Boolean>).value = needSync
        }

    var passengersListFilterHelp: String
        get() = passengersListFilterHelpLiveData.value!!
        set(helpText) {
            // Visibility is raised before the text is stored, so visibility observers run first.
            // Example: with the current text "" and a new text "Type a name", the texts differ,
            // visible becomes true, then the text changes. Setting the same text again skips the
            // visibility write, so a hidden help stays hidden. This setter never hides the help.
            if (helpText != passengersListFilterHelp) {
                isPassengersListFilterHelpVisible = true
            }
            (passengersListFilterHelpLiveData as MutableLiveData<String>).value = helpText
        }

    var isPassengersListFilterHelpVisible: Boolean
        get() = passengersListFilterHelpVisibleLiveData.value!!
        set(visible) {
            (passengersListFilterHelpVisibleLiveData as MutableLiveData<Boolean>).value = visible
        }

    var referrer: String
        get() = referrerLiveData.value!!
        set(referrer) {
            (referrerLiveData as MutableLiveData<String>).value = referrer
        }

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

    var syncInProgress: Boolean
        get() = syncInProgressLiveData.value!!
        set(syncInProgress) {
            (syncInProgressLiveData as MutableLiveData<Boolean>).value = syncInProgress
        }

    var calledFromDrawer: Boolean
        get() = calledFromDrawerLiveData.value!!
        set(calledFromDraw) {
            (calledFromDrawerLiveData as MutableLiveData<Boolean>).value = calledFromDraw
        }

    var isAuthorized: Boolean
        get() = isAuthorizedLiveData.value!!
        set(isAuth) {
            (isAuthorizedLiveData as MutableLiveData<Boolean>).value = isAuth
        }

    var isNeedUpdateList: Boolean
        get() = isNeedUpdateListLiveData.value!!
        set(isNeedUpdate) {
            (isNeedUpdateListLiveData as MutableLiveData<Boolean>).value = isNeedUpdate
        }

    var showAuthSuggestion: Boolean
        get() = showAuthSuggestionLiveData.value!!
        set(showAuthSuggestion) {
            (showAuthSuggestionLiveData as MutableLiveData<Boolean>).value = showAuthSuggestion
        }

    var DBLoadingInProgress: Boolean
        get() = DBLoadingInProgressLiveData.value!!
        set(loadProgress) {
            (DBLoadingInProgressLiveData as MutableLiveData<Boolean>).value = loadProgress
        }

    /**
     * postValue may be called from any thread, and the value is applied later on the main thread.
     * Reading isAuthorized right after this call can still return the old value.
     */
    fun isAuthorizedPostValue(flag: Boolean) {
        (isAuthorizedLiveData as MutableLiveData<Boolean>).postValue(flag)
    }

    /**
     * Unlike the passengersListFilterHelp setter, visibility here follows the text: an empty
     * string posts false and any other text posts true. The new text is not compared with the
     * current one, and both values are applied later on the main thread.
     */
    fun passengersListFilterHelpPost(helpText: String) {
        (passengersListFilterHelpLiveData as MutableLiveData<String>).postValue(helpText)
        (passengersListFilterHelpVisibleLiveData as MutableLiveData<Boolean>).postValue(
            helpText.isNotEmpty())
    }

    fun showAuthSuggestionPostValue(flag: Boolean) {
        (showAuthSuggestionLiveData as MutableLiveData<Boolean>).postValue(flag)
    }

    val syncInProgressLiveData: LiveData<Boolean>
        get() {
            if (syncInProgressData == null) {
                syncInProgressData = MutableLiveData()
                syncInProgressData!!.value = false
            }
            return syncInProgressData!!
        }

    val needToSyncPassengersLiveData: LiveData<Boolean>
        get() {
            if (needToSyncPassengersData == null) {
                needToSyncPassengersData = MutableLiveData()
                needToSyncPassengersData!!.value = false
            }
            return needToSyncPassengersData!!
        }

    val calledFromDrawerLiveData: LiveData<Boolean>
        get() {
            if (calledFromDrawerData == null) {
                calledFromDrawerData = MutableLiveData()
                calledFromDrawerData!!.value = false
            }
            return calledFromDrawerData!!
        }

    val isAuthorizedLiveData: LiveData<Boolean>
        get() {
            if (isAuthorizedData == null) {
                isAuthorizedData = MutableLiveData()
                isAuthorizedData!!.value = false
            }
            return isAuthorizedData!!
        }

    val isNeedUpdateListLiveData: LiveData<Boolean>
        get() {
            if (isNeedUpdateListData == null) {
                isNeedUpdateListData = MutableLiveData()
                isNeedUpdateListData!!.value = false
            }
            return isNeedUpdateListData!!
        }

    val referrerLiveData: LiveData<String>
        get() {
            if (referrerData == null) {
                referrerData = MutableLiveData()
                referrerData!!.value = ""
            }
            return referrerData!!
        }

    val showAuthSuggestionLiveData: LiveData<Boolean>
        get() {
            if (showAuthSuggestionData == null) {
                showAuthSuggestionData = MutableLiveData()
                showAuthSuggestionData!!.value = false
            }
            return showAuthSuggestionData!!
        }

    val passengersListFilterHelpLiveData: LiveData<String>
        get() {
            if (passengersListFilterHelpData == null) {
                passengersListFilterHelpData = MutableLiveData()
                passengersListFilterHelpData!!.value = ""
            }
            return passengersListFilterHelpData!!
        }

    /**
     * Defaults to true while the text defaults to "", so the help counts as visible before any
     * text is set.
     */
    val passengersListFilterHelpVisibleLiveData: LiveData<Boolean>
        get() {
            if (passengersListFilterHelpVisibleData == null) {
                passengersListFilterHelpVisibleData = MutableLiveData()
                passengersListFilterHelpVisibleData!!.value = true
            }
            return passengersListFilterHelpVisibleData!!
        }

    /**
     * Starts true, so observers first see database loading as in progress until it is set to
     * false.
     */
    val DBLoadingInProgressLiveData: LiveData<Boolean>
        get() {
            if (DBLoadingInProgressData == null) {
                DBLoadingInProgressData = MutableLiveData()
                DBLoadingInProgressData!!.value = true
            }
            return DBLoadingInProgressData!!
        }

    /**
     * Every construction replaces the shared instance, however the model was created, so
     * getInstance returns the latest model rather than the first.
     */
    init  {
        instance = this
    }

    companion object {

        private var instance: PassengersListViewModel? = null

        /**
         * Builds a model only when none exists yet. The constructor's init block already stores
         * it, and the assignment here writes the same object again.
         */
        fun getInstance(): PassengersListViewModel {
            if (instance == null) {
                instance = PassengersListViewModel()
            }
            return instance!!
        }
    }
}
