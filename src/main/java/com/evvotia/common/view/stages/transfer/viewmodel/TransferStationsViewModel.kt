/*
 * Holds the transfer-stations screen state as LiveData: the date, the departure promo ranges, the
 * transfer route, a progress flag and a second-date flag. Each LiveData is created on first access
 * and then reused, and each plain property reads and writes through its LiveData, so observers see
 * every assignment. Writes go through setValue and therefore have to run on the main thread.
 */
package com.evvotia.common.view.stages.transfer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.domain.models.TransferRouteModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.mvp.BaseViewModel
import java.util.Date

class TransferStationsViewModel : BaseViewModel() {
    private var isProgressData: MutableLiveData<Boolean?>? = null
    private var isSecondDateSelectedData: MutableLiveData<Boolean?>? = null
    /**
     * Reading requires a date to have been assigned first, because the LiveData starts at null and
     * the !! throws until a value is set.
     */
    var date: Date?
        get() = dateLiveData.value!!
        set(date) {
            (dateLiveData as MutableLiveData<Date?>).value = date
        }
    private var dateData: MutableLiveData<Date?>? = null

    /**
     * Created lazily with a null value; later calls return the same instance, which the date
     * setter casts back to MutableLiveData.
     */
    val dateLiveData: LiveData<Date?>
        get() {
            if (dateData == null) {
                dateData = MutableLiveData()
                dateData!!.value = null
            }
            return dateData!!
        }

    /**
     * Unlike date, this property returns null rather than throwing while no ranges have been
     * assigned.
     */
    var departurePromoRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?
        get() = departurePromoRangesLiveData.value
        set(departurePromoRanges) {
            (departurePromoRangesLiveData as MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>).value = departurePromoRanges
        }
    private var departurePromoRangesToData: MutableLiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>? = null

    val departurePromoRangesLiveData: LiveData<List<PromoActionTrainDepartureDatesRangeDomainEntity>?>
        get() {
            if (departurePromoRangesToData == null) {
                departurePromoRangesToData = MutableLiveData()
                departurePromoRangesToData!!.value = null
            }
            return departurePromoRangesToData!!
        }

    /**
     * The presenter reads from and to here to build its search, and it replaces the whole route
     * when a failure carries server code 15061.
     */
    var transferRouteModel: TransferRouteModel?
        get() = transferRouteModelLiveData.value
        set(transferRouteModel) {
            (transferRouteModelLiveData as MutableLiveData<TransferRouteModel?>).value = transferRouteModel
        }
    private var transferRouteModelData: MutableLiveData<TransferRouteModel?>? = null

    val transferRouteModelLiveData: LiveData<TransferRouteModel?>
        get() {
            if (transferRouteModelData == null) {
                transferRouteModelData = MutableLiveData()
                transferRouteModelData!!.value = null
            }
            return transferRouteModelData!!
        }

    /**
     * Reads cannot throw, because the LiveData starts at false and the setter accepts only
     * non-null values.
     */
    var isProgress: Boolean
        get() = isProgressLiveData.value!!
        set(isProgress) {
            (isProgressLiveData as MutableLiveData<Boolean>).value = isProgress
        }
    /**
     * The initial false means no progress is shown until the presenter receives a Loading
     * resource.
     */
    val isProgressLiveData: LiveData<Boolean?>
        get() {
            if (isProgressData == null) {
                    isProgressData = MutableLiveData()
                    isProgressData!!.value = false
            }
            return isProgressData!!
        }

    /**
     * Follows the same lazy pattern as isProgress and also starts at false, so reads never throw.
     */
    var isSecondDateSelected: Boolean
        get() = isSecondDateSelectedLiveData.value!!
        set(isSecondDateSelected) {
            (isSecondDateSelectedLiveData as MutableLiveData<Boolean>).value = isSecondDateSelected
        }
    val isSecondDateSelectedLiveData: LiveData<Boolean?>
        get() {
            if (isSecondDateSelectedData == null) {
                isSecondDateSelectedData = MutableLiveData()
                isSecondDateSelectedData!!.value = false
            }
            return isSecondDateSelectedData!!
        }}
