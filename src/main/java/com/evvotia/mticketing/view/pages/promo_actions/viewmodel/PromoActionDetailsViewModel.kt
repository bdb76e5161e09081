/*
 * Holds a promo action details screen's state as lazily created LiveData: the selected promo
 * action, the trains currently shown, and preloader, keyboard and collapse flags. Each
 * get…LiveData method creates its holder on first call and seeds it, and the matching property
 * reads and writes through that same holder, so observers and property users see one value.
 * filterDirections derives the shown trains from the details' train list, so promoActionDetails
 * must be set first or filtering yields an empty list.
 */
package com.evvotia.mticketing.view.pages.promo_actions.viewmodel

import androidx.lifecycle.LiveData

import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel

import rx.Observable

import androidx.lifecycle.MutableLiveData

class PromoActionDetailsViewModel: BaseViewModel() {
    private var promoActionDetailsData: MutableLiveData<PromoActionDomainEntity>? = null
    /**
     * Creates the holder on first call and seeds it with null, so later calls and the
     * promoActionDetails property share one instance; the !! cannot fail because the field was
     * just assigned.
     */
    fun getPromoActionDetailsLiveData(): LiveData<PromoActionDomainEntity> {
        if (promoActionDetailsData == null) {
            promoActionDetailsData = MutableLiveData()
            promoActionDetailsData!!.value = null
        }
        return promoActionDetailsData!!
    }

    /**
     * Reading before any set returns null; each set notifies observers even when the value is
     * unchanged.
     */
    var promoActionDetails: PromoActionDomainEntity?
        get() = getPromoActionDetailsLiveData().value
        set(promoAction) {
            (getPromoActionDetailsLiveData() as MutableLiveData<PromoActionDomainEntity>).value = promoAction
        }

    private var promoActionTrainsData: MutableLiveData<List<PromoActionTrainDomainEntity>>? = null
    fun getPromoActionTrainsLiveData(): LiveData<List<PromoActionTrainDomainEntity>> {
        if (promoActionTrainsData == null) {
            promoActionTrainsData = MutableLiveData()
            promoActionTrainsData!!.value = null
        }
        return promoActionTrainsData!!
    }

    var promoActionTrains: List<PromoActionTrainDomainEntity>?
        get() = getPromoActionTrainsLiveData().value
        set(promoActionTrains) {
            (getPromoActionTrainsLiveData() as MutableLiveData<List<PromoActionTrainDomainEntity>>).value = promoActionTrains
        }

    private var showPreloaderData: MutableLiveData<Boolean>? = null
    fun getShowPreloaderLiveData(): LiveData<Boolean> {
        if (showPreloaderData == null) {
            showPreloaderData = MutableLiveData()
            showPreloaderData!!.value = false
        }
        return showPreloaderData!!
    }

    /**
     * Falls back to false if the holder's value is null.
     */
    var showPreloader: Boolean
        get() = getShowPreloaderLiveData().value ?: false
        set(show) {
            (getShowPreloaderLiveData() as MutableLiveData<Boolean>).value = show
        }

    /**
     * Keeps the lowercased text of the last filterDirections call.
     */
    var filterString = ""
    fun filterDirections(filter: String) {
        filterString = filter.toLowerCase()

        // With no scheduler given, the callable runs on the thread that calls filterDirections,
        // during subscribe().
        Observable
            .fromCallable {
                // Example: filter "MOS" becomes "mos" and keeps only trains whose searchKey
                // contains "mos"; an empty filter restores every train of the details, and missing
                // details or trains give an empty list.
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

    private var isKeyboardShownData: MutableLiveData<Boolean>? = null
    fun isKeyboardShownLiveData(): LiveData<Boolean> {
        if (isKeyboardShownData == null) {
            isKeyboardShownData = MutableLiveData()
            isKeyboardShownData!!.value = false
        }
        return isKeyboardShownData!!
    }
    var isKeyboardShown: Boolean
        get() = isKeyboardShownLiveData().value ?: false
        set(show) {
            // Writes only when the value differs, so observers are not re-notified when the same
            // keyboard state is reported twice.
            val oldValue = isKeyboardShown
            if (oldValue != show) {
                (isKeyboardShownLiveData() as MutableLiveData<Boolean>).value = show
            }
        }

    private var collapseTopViewsData: MutableLiveData<Boolean>? = null
    fun getCollapseTopViewsLiveData(): LiveData<Boolean> {
        if (collapseTopViewsData == null) {
            collapseTopViewsData = MutableLiveData()
            collapseTopViewsData!!.value = false
        }
        return collapseTopViewsData!!
    }
    /**
     * Unlike isKeyboardShown, sets the value every time, so observers also receive repeated
     * identical values.
     */
    var collapseTopViews: Boolean
        get() = getCollapseTopViewsLiveData().value ?: false
        set(collapseTopViews) {
            (getCollapseTopViewsLiveData() as MutableLiveData<Boolean>).value = collapseTopViews
        }
}
