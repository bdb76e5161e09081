/*
 * Keeps the minimum ticket price per date for the departure search and exposes it as LiveData,
 * together with no-codes and in-progress flags. Each LiveData is created lazily on first access
 * with a starting value, which is why the Boolean getters can force non-null. The companion's
 * getInstance hands out one shared instance, and the init block makes any newly built instance the
 * shared one. Single prices and batches are merged into the current list by date. The main-thread
 * paths use setValue, while the thread paths use postValue.
 */
package com.evvotia.mticketing.view.stages.search.departure.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity
import java.util.Date

class MinPricesViewModel  : ViewModel(){

    companion object {
        private var instance : MinPricesViewModel ?= null

        fun getInstance(): MinPricesViewModel =
                if (instance!= null) instance!!
                else {
                    instance = MinPricesViewModel()
                    instance as MinPricesViewModel
                }
    }

    /**
     * Every construction replaces the shared instance, so getInstance returns the newest one.
     */
    init {
        instance = this
    }

    private var minPricesData: MutableLiveData<List<DatePriceDomainEntity>?>? = null

    var minPrices: List<DatePriceDomainEntity>?
        get() = this.minPricesLiveData.value
        set(lst) {
            (this.minPricesLiveData as MutableLiveData<List<DatePriceDomainEntity>?>).value = lst
        }

    /**
     * postValue only schedules the update on the main thread, so the value returned here is
     * usually still the old list.
     */
    fun _postMinPrices(lst: List<DatePriceDomainEntity>?): List<DatePriceDomainEntity>?{
        (this.minPricesLiveData as MutableLiveData<List<DatePriceDomainEntity>?>).postValue(lst)
        return this.minPrices
    }

    fun _setMinPrices(lst: List<DatePriceDomainEntity>): List<DatePriceDomainEntity>?{
        (this.minPricesLiveData as MutableLiveData<List<DatePriceDomainEntity>?>).value = lst
        return this.minPrices
    }

    /**
     * Matches only when the converted entry date and the given date are the same instant to the
     * millisecond; a null date or null list yields null.
     */
    fun getMinPriceOnDate(date: Date?): DatePriceDomainEntity? {
        if (date != null) {
            this.minPrices?.let { lst ->
                return lst.firstOrNull {
                    it.date?.toDate()?.compareTo(date) == 0
                }
            }
        }
        return null
    }


    val minPricesLiveData: LiveData<List<DatePriceDomainEntity>?>
        get() {
            if (minPricesData == null) {
                minPricesData = MutableLiveData()
                minPricesData!!.value = null
            }
            return minPricesData!!
        }

    private var noCodesForPricesData: MutableLiveData<Boolean>? = null

    var noCodesForPrices: Boolean
        get() = this.noCodesForPricesLiveData.value!!
        set(value) {
            (this.noCodesForPricesLiveData as MutableLiveData<Boolean>).value = value
        }

    val noCodesForPricesLiveData: LiveData<Boolean>
        get() {
            if (noCodesForPricesData == null) {
                noCodesForPricesData = MutableLiveData()
                noCodesForPricesData!!.value = false
            }
            return noCodesForPricesData!!
        }

    private var isInProgressData: MutableLiveData<Boolean>? = null
    var isInProgress: Boolean
        get() = this.isInProgressLiveData.value!!
        set(value) {
            (this.isInProgressLiveData as MutableLiveData<Boolean>).value = value
        }

    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData()
                isInProgressData!!.value = false
            }
            return isInProgressData!!
        }

    fun updateMinPrice(
        minPrice: DatePriceDomainEntity?
        , fromApi: Boolean = false
        , fromTrains : Boolean = false
    ): List<DatePriceDomainEntity>? {
        if (minPrice == null) {
            return minPrices
        }
        // An empty or missing list is replaced by a new one holding just this price, set with
        // setValue.
        if (this.minPrices  == null || this.minPrices!!.isEmpty()){
            val tmp: MutableList<DatePriceDomainEntity> = ArrayList()
            tmp.add(minPrice)
            return _setMinPrices(tmp)
        }
        // the current list is changed in place
        val tmp = this.minPrices as MutableList<DatePriceDomainEntity>
        val existsMP = this.getMinPriceOnDate(minPrice.date?.toDate())

        if ( existsMP == null) {
            tmp.add(minPrice)
        } else
            if (fromTrains) {
                if (minPrice.price != null && minPrice.price != existsMP.price) {
                    tmp.remove(existsMP)
                    tmp.add(minPrice)
                }
                if (Looper.myLooper() == Looper.getMainLooper()) this.minPrices = tmp
                else this._postMinPrices(tmp)
        }
        return minPrices
    }

    fun updateMinPrices(mpl: List<DatePriceDomainEntity>?, fromThread: Boolean = false){
        if (this.minPrices == null || this.minPrices!!.isEmpty()){
            if (fromThread) this._postMinPrices(mpl)
            else this.minPrices = mpl
            return
        }
        // If mpl is null while a list exists, tmp stays null and that null is published.
        var tmp: List<DatePriceDomainEntity>? = null
        mpl?.let {
            it.forEach {
                tmp = this.updateMinPrice(it, true, fromThread)
            }
        }
        if (fromThread) this._postMinPrices(tmp)
        else this.minPrices = tmp
    }


}
