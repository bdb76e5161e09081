package com.evvotia.mticketing.view.pages.promo_actions.viewmodel

import androidx.lifecycle.LiveData

import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel

import rx.Observable

import v1.o_2

/**
 * Each stream is created on first access, and later calls return that same instance.
 */
class PromoActionDetailsViewModel: BaseViewModel() {
    private var promoActionDetailsData: o_2<PromoActionDomainEntity>? = null
    /**
     * Holds null until details are assigned.
     */
    fun getPromoActionDetailsLiveData(): LiveData<PromoActionDomainEntity> {
        if (promoActionDetailsData == null) {
            promoActionDetailsData = o_2()
            promoActionDetailsData!!.value = null
        }
        return promoActionDetailsData!!
    }

    var promoActionDetails: PromoActionDomainEntity?
        get() = getPromoActionDetailsLiveData().value
        set(promoAction) {
            (getPromoActionDetailsLiveData() as o_2<PromoActionDomainEntity>).value = promoAction
        }

    private var promoActionTrainsData: o_2<List<PromoActionTrainDomainEntity>>? = null
    /**
     * Stays null, not empty, until filterDirections runs or trains are assigned.
     */
    fun getPromoActionTrainsLiveData(): LiveData<List<PromoActionTrainDomainEntity>> {
        if (promoActionTrainsData == null) {
            promoActionTrainsData = o_2()
            promoActionTrainsData!!.value = null
        }
        return promoActionTrainsData!!
    }

    var promoActionTrains: List<PromoActionTrainDomainEntity>?
        get() = getPromoActionTrainsLiveData().value
        set(promoActionTrains) {
            (getPromoActionTrainsLiveData() as o_2<List<PromoActionTrainDomainEntity>>).value = promoActionTrains
        }

    private var showPreloaderData: o_2<Boolean>? = null
    fun getShowPreloaderLiveData(): LiveData<Boolean> {
        if (showPreloaderData == null) {
            showPreloaderData = o_2()
            showPreloaderData!!.value = false
        }
        return showPreloaderData!!
    }

    /**
     * A null held by the stream reads as false.
     */
    var showPreloader: Boolean
        get() = getShowPreloaderLiveData().value ?: false
        set(show) {
            (getShowPreloaderLiveData() as o_2<Boolean>).value = show
        }

    var filterString = ""
    fun filterDirections(filter: String) {
        // The filter is lowercased but contains() is case-sensitive, so only lowercase searchKey
        // text can match.
        filterString = filter.toLowerCase()

        // With no scheduler given, the callable runs on the calling thread before this method
        // returns.
        Observable
            .fromCallable {
                // An empty filter restores every train; missing details or trains give an empty
                // list, never null.
                promoActionTrains = if (filterString.isNotEmpty()) {
                    val trainsForFilter = promoActionDetails?.trains?.filter { train ->
                        train.searchKey.contains(filterString)
                    }
                    trainsForFilter ?: emptyList()
                } else {
                    promoActionDetails?.trains ?: emptyList()
                }
            }
            .subscribe()
    }

    private var isKeyboardShownData: o_2<Boolean>? = null
    fun isKeyboardShownLiveData(): LiveData<Boolean> {
        if (isKeyboardShownData == null) {
            isKeyboardShownData = o_2()
            isKeyboardShownData!!.value = false
        }
        return isKeyboardShownData!!
    }
    var isKeyboardShown: Boolean
        get() = isKeyboardShownLiveData().value ?: false
        set(show) {
            // Observers are notified only on a real change, so setting the same value again emits
            // nothing.
            val oldValue = isKeyboardShown
            if (oldValue != show) {
                (isKeyboardShownLiveData() as o_2<Boolean>).value = show
            }
        }

    private var collapseTopViewsData: o_2<Boolean>? = null
    fun getCollapseTopViewsLiveData(): LiveData<Boolean> {
        if (collapseTopViewsData == null) {
            collapseTopViewsData = o_2()
            collapseTopViewsData!!.value = false
        }
        return collapseTopViewsData!!
    }
    var collapseTopViews: Boolean
        get() = getCollapseTopViewsLiveData().value ?: false
        set(collapseTopViews) {
            (getCollapseTopViewsLiveData() as o_2<Boolean>).value = collapseTopViews
        }
}
