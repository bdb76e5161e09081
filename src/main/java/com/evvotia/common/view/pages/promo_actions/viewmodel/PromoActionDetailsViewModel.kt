/*
 * Keeps the promo action details screen state in LiveData objects created on first access, each
 * wrapped by a property whose getter reads the current value and whose setter writes a new one.
 * The Boolean getters fall back to false. filterDirections reads the trains of promoActionDetails
 * and writes the matching subset into promoActionTrains, so observers of
 * getPromoActionTrainsLiveData see each filter result. The isKeyboardShown setter writes only when
 * the value changes.
 */
package com.evvotia.common.view.pages.promo_actions.viewmodel

import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.common.mvp.BaseViewModel
import rx.Observable

class PromoActionDetailsViewModel : BaseViewModel() {

    private var collapseTopViewsData: MutableLiveData<Boolean>? = null

    /**
     * Lowercases only the filter, not searchKey: "AB1" becomes "ab1", which keeps a train keyed
     * "ab12" but drops one keyed "AB12". An empty filter restores the full train list, or an empty
     * list when promoActionDetails is null.
     */
    fun filterDirections(filter: String) {

        val content = filter.lowercase()

        // The callable below reads this field rather than content.
        filterString = content

        // No scheduler is given, so the callable runs at once on the caller's thread; because the
        // promoActionTrains setter assigns LiveData.value, this must be called on the main thread.
        Observable.fromCallable {
            // Если не пустая строка
            if (!TextUtils.isEmpty(filterString)){
                val trains = ArrayList<PromoActionTrainDomainEntity>()

                promoActionDetails?.trains?.forEach {
                    val trainNumber = it.searchKey
                    if (trainNumber.contains(filterString)) {
                        trains.add(it)
                    }
                }

                // With null details this becomes an empty list, not null.
                promoActionTrains = trains
            } else {
                // Отображаем все результаты
                promoActionTrains = promoActionDetails?.trains ?: emptyList()
            }
        }.subscribe()
    }

    /**
     * Last lowercased filter passed to filterDirections; empty means show all trains.
     */
    var filterString = ""
    /**
     * The setters' casts hold because each getter only ever returns the MutableLiveData it created.
     */
    var collapseTopViews: Boolean
        get() {
            return getCollapseTopViewsLiveData().value ?: false
        }
        set(value) {
            (getCollapseTopViewsLiveData() as MutableLiveData<Boolean>).value = value
        }

    /**
     * The LiveData is seeded with false on creation, so a new observer gets a value at once.
     */
    fun getCollapseTopViewsLiveData(): LiveData<Boolean> {
        if (collapseTopViewsData == null) {
            collapseTopViewsData = MutableLiveData()
            collapseTopViewsData!!.value = false
        }
        return collapseTopViewsData!!
    }

    private var promoActionDetailsData: MutableLiveData<PromoActionDomainEntity?>? = null

    fun getPromoActionDetailsLiveData(): LiveData<PromoActionDomainEntity?> {
        if (promoActionDetailsData == null) {
            promoActionDetailsData = MutableLiveData()
            // Stays null until promoActionDetails is set.
            promoActionDetailsData!!.value = null
        }
        return promoActionDetailsData!!
    }

    var promoActionDetails: PromoActionDomainEntity?
        get() {
            return getPromoActionDetailsLiveData().value
        }
        set(value) {
            (getPromoActionDetailsLiveData() as MutableLiveData<PromoActionDomainEntity?>).value = value
        }

    private var promoActionTrainsData: MutableLiveData<List<PromoActionTrainDomainEntity>?>? = null

    fun getPromoActionTrainsLiveData(): LiveData<List<PromoActionTrainDomainEntity>?> {
        if (promoActionTrainsData == null) {
            promoActionTrainsData = MutableLiveData()
            // Null here means no list has been set yet, unlike the empty list filterDirections can
            // produce.
            promoActionTrainsData!!.value = null
        }
        return promoActionTrainsData!!
    }

    var promoActionTrains: List<PromoActionTrainDomainEntity>?
        get() {
            return getPromoActionTrainsLiveData().value
        }
        set(value) {
            (getPromoActionTrainsLiveData() as MutableLiveData<List<PromoActionTrainDomainEntity>?>).value = value
        }

    private var showPreloaderData: MutableLiveData<Boolean>? = null
    var showPreloader: Boolean
        get() {
            return getShowPreloaderLiveData().value ?: false
        }
        set(value) {
            (getShowPreloaderLiveData() as MutableLiveData<Boolean>).value = value
        }

    fun getShowPreloaderLiveData(): LiveData<Boolean> {
        if (showPreloaderData == null) {
            showPreloaderData = MutableLiveData()
            showPreloaderData!!.value = false
        }
        return showPreloaderData!!
    }

    private var trainsInProgressData: MutableLiveData<Boolean>? = null

    var trainsInProgress: Boolean
        get() {
            return getTrainsInProgressLiveData().value ?: false
        }
        set(value) {
            (getTrainsInProgressLiveData() as MutableLiveData<Boolean>).value = value
        }

    fun getTrainsInProgressLiveData(): LiveData<Boolean> {
        if (trainsInProgressData == null) {
            trainsInProgressData = MutableLiveData()
            trainsInProgressData!!.value = false
        }
        return trainsInProgressData!!
    }

    private var isKeyboardShownData: MutableLiveData<Boolean>? = null

    var isKeyboardShown: Boolean
        get() {
            return isKeyboardShownLiveData().value ?: false
        }
        set(value) {
            val oldValue = isKeyboardShown

            // Equal writes are skipped, so observers are not notified again for an unchanged
            // keyboard state.
            if (oldValue != value)
                (isKeyboardShownLiveData() as MutableLiveData<Boolean>).value = value
        }

    fun isKeyboardShownLiveData(): LiveData<Boolean> {
        if (isKeyboardShownData == null) {
            isKeyboardShownData = MutableLiveData()
            isKeyboardShownData!!.value = false
        }
        return isKeyboardShownData!!
    }
}
