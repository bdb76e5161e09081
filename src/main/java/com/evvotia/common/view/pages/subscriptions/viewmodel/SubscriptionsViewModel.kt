/*
 * Holds the subscriptions screen's observable state: active and inactive subscription lists, plus
 * flags for deactivation, deletion, departure sorting and progress. Each value lives in a private
 * MutableLiveData that its public LiveData getter creates on first access. A plain property reads
 * and writes through that same getter, so observers and direct callers share one holder per value.
 * The two remove methods edit the stored list in place and then reassign it so observers are
 * notified.
 */
package com.evvotia.common.view.pages.subscriptions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.mvp.BaseViewModel

class SubscriptionsViewModel: BaseViewModel() {

    /**
     * Null until inactiveSubscriptionsLiveData is first read, and never reset afterwards.
     */
    private var inactiveSubscriptionsData: MutableLiveData<MutableList<SubscriptionViewModel>?>? = null
    /**
     * The setter goes through the LiveData getter, so it creates the holder on first use. The cast
     * relies on that getter always returning the MutableLiveData made here.
     */
    var inactiveSubscriptions: List<SubscriptionViewModel>?
        get() = inactiveSubscriptionsLiveData.value
        set(inactiveSubscriptions) {
            (inactiveSubscriptionsLiveData as MutableLiveData<List<SubscriptionViewModel>?>).value = inactiveSubscriptions
        }
    val inactiveSubscriptionsLiveData: LiveData<MutableList<SubscriptionViewModel>?>
        get() {
            if (inactiveSubscriptionsData == null) {
                inactiveSubscriptionsData = MutableLiveData()
                // postValue queues the null for the main thread instead of setting it now; a fresh
                // MutableLiveData already reads null, so the value is null either way.
                inactiveSubscriptionsData!!.postValue(null)
            }
            return inactiveSubscriptionsData!!
        }

    private var activeSubscriptionsData: MutableLiveData<MutableList<SubscriptionViewModel>?>? = null
    /**
     * The setter takes any List, but removeFromActiveSubscriptions later calls remove on whatever
     * list is stored, so the list given here needs to support removal.
     */
    var activeSubscriptions: List<SubscriptionViewModel>?
        get() = activeSubscriptionsLiveData.value
        set(activeSubscriptions) {
            (activeSubscriptionsLiveData as MutableLiveData<List<SubscriptionViewModel>?>).value = activeSubscriptions
        }
    val activeSubscriptionsLiveData: LiveData<MutableList<SubscriptionViewModel>?>
        get() {
            if (activeSubscriptionsData == null) {
                activeSubscriptionsData = MutableLiveData()
                activeSubscriptionsData!!.postValue(null)
            }
            return activeSubscriptionsData!!
        }

    private var deactivationInProgressData: MutableLiveData<Boolean>? = null
    var deactivationInProgress: Boolean
        get() = deactivationInProgressLiveData.value ?: false
        set(luckyInProgress) {
            (deactivationInProgressLiveData as MutableLiveData<Boolean>).value = luckyInProgress
        }
    val deactivationInProgressLiveData: LiveData<Boolean>
        get() {
            if (deactivationInProgressData == null) {
                deactivationInProgressData = MutableLiveData()
                // Unlike the postValue used for the lists, setValue stores false at once, so the
                // first read already sees it; it also means the first access must run on the main
                // thread.
                deactivationInProgressData!!.value = false
            }
            return deactivationInProgressData!!
        }

    private var deletionInProgressData: MutableLiveData<Boolean>? = null
    var deletionInProgress: Boolean
        get() = deletionInProgressLiveData.value ?: false
        set(luckyInProgress) {
            (deletionInProgressLiveData as MutableLiveData<Boolean>).value = luckyInProgress
        }
    val deletionInProgressLiveData: LiveData<Boolean>
        get() {
            if (deletionInProgressData == null) {
                deletionInProgressData = MutableLiveData()
                deletionInProgressData!!.value = false
            }
            return deletionInProgressData!!
        }

    private var sortByDepartureData: MutableLiveData<Boolean>? = null
    var sortByDeparture: Boolean
        get() = sortByDepartureLiveData.value ?: false
        set(sortByDeparture) {
            (sortByDepartureLiveData as MutableLiveData<Boolean>).value = sortByDeparture
        }
    val sortByDepartureLiveData: LiveData<Boolean>
        get() {
            if (sortByDepartureData == null) {
                sortByDepartureData = MutableLiveData()
                sortByDepartureData!!.value = false
            }
            return sortByDepartureData!!
        }

    private var isProgressData: MutableLiveData<Boolean>? = null
    var isProgress: Boolean
        get() = isProgressLiveData.value!!
        set(isProgress) {
            (isProgressLiveData as MutableLiveData<Boolean>).value = isProgress
        }
    val isProgressLiveData: LiveData<Boolean>
        get() {
            if (isProgressData == null) {
                isProgressData = MutableLiveData()
                isProgressData!!.value = false
            }
            return isProgressData!!
        }

    /**
     * Example: with [a, b, c] stored, removing b leaves [a, c] in the same list object, which is
     * then reassigned. Removal goes by equals and drops only the first match; a null list stays
     * null but is still re-sent.
     */
    fun removeFromActiveSubscriptions(subscription: SubscriptionViewModel) {
        val subscriptions = activeSubscriptionsLiveData.value
        subscriptions?.remove(subscription)
        (activeSubscriptionsLiveData as MutableLiveData<List<SubscriptionViewModel>?>).value = activeSubscriptions
    }

    fun removeFromInactiveSubscriptions(subscription: SubscriptionViewModel) {
        val subscriptions = inactiveSubscriptionsLiveData.value
        subscriptions?.remove(subscription)
        (inactiveSubscriptionsLiveData as MutableLiveData<List<SubscriptionViewModel>?>).value = inactiveSubscriptions
    }
}
