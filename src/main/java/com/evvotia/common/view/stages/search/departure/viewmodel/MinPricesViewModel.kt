/*
 * Holds per-date minimum prices and two flags, no-codes and in-progress, as LiveData for
 * observers. The companion keeps the most recently constructed instance, so getInstance and
 * anything else that builds this ViewModel share the same state. setMinPrices is the only place
 * that writes the price LiveData: it groups the entries by month, sets isMin on each month's
 * cheapest entries and then publishes the list. updateMinPrice and _setMinPrices both go through
 * it. Each LiveData is created on its first read, seeded with null for the prices and false for
 * each flag.
 */
package com.evvotia.common.view.stages.search.departure.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.mvp.common.defaultValueIfNull
import java.util.Date

class MinPricesViewModel : ViewModel() {

    init {
        // Every construction replaces the shared instance, so getInstance returns the newest one.
        instance = this
    }

    companion object {

        private var instance: MinPricesViewModel? = null

        fun getInstance(): MinPricesViewModel {
            if (instance == null) {
                instance = MinPricesViewModel()
            }
            return instance!!
        }
    }

    /**
     * Publishes the list through setMinPrices and returns what the LiveData now holds.
     */
    fun _setMinPrices(lst: List<DatePriceDomainEntity>): List<DatePriceDomainEntity>? {
        setMinPrices(lst)
        return getMinPrices()
    }

    fun getMinPriceOnDate(date: Date?): DatePriceDomainEntity? {
        var price: DatePriceDomainEntity? = null
        if (date != null) {
            val minPrices = getMinPrices()
            if (minPrices != null) {
                // Matches only an entry whose converted date compares equal to the given one, so
                // both must be the same instant. Returns null for a null date, for an unset list
                // or when nothing matches.
                price = minPrices.firstOrNull { p -> p.date?.toDate()?.compareTo(date) == 0 }
            }
        }
        return price
    }

    fun getMinPrices(): List<DatePriceDomainEntity>? {
        return minPricesLiveData.value
    }

    val minPricesLiveData: LiveData<List<DatePriceDomainEntity>?>
        get() {
            if (minPricesData == null) {
                minPricesData = MutableLiveData<List<DatePriceDomainEntity>?>().apply { value = null }
            }
            return minPricesData!!
        }

    fun getNoCodesForPrices(): Boolean {
        // The getter seeds false, so this returns false until setNoCodesForPrices is called.
        return noCodesForPricesLiveData.value!!
    }

    val noCodesForPricesLiveData: LiveData<Boolean>
        get() {
            if (noCodesForPricesData == null) {
                noCodesForPricesData = MutableLiveData<Boolean>().apply { value = false }
            }
            return noCodesForPricesData!!
        }

    fun isInProgress(): Boolean {
        return isInProgressLiveData.value!!
    }

    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData<Boolean>().apply { value = false }
            }
            return isInProgressData!!
        }

    fun setInProgress(isInProgress: Boolean) {
        (isInProgressLiveData as MutableLiveData<Boolean>).value = isInProgress
    }

    fun setMinPrices(minPrices: List<DatePriceDomainEntity>?) {
        // Collects each distinct month once. For example, dates in March and April give two
        // groups.
        val months = arrayListOf<Int?>()
        minPrices?.forEach {
            if (!months.contains(it.date?.monthOfYear)) {
                months.add(it.date?.monthOfYear.defaultValueIfNull())
            }
        }
        // Marks the cheapest entries of each month
        months.forEach { month ->
            minPrices?.filter { it.date?.monthOfYear.defaultValueIfNull() == month }?.let { prices ->
                val min = prices.filter { it.price != null }.fold(0.0) { acc, current ->
                    val price = current.price!!.toDouble()
                    // The fold starts at 0.0 and takes the first price as the running minimum. For
                    // prices 500, 300, 300 in one month, it goes 500, then 300, then 300.
                    if (acc <= 0) price else Math.min(acc, price)
                }

                // Ties mark every entry with the lowest price. Marks are recomputed on every call.
                prices.forEach { it.isMin = it.price == min }
            }
        }
        (minPricesLiveData as MutableLiveData<List<DatePriceDomainEntity>?>).value = minPrices
    }

    fun setNoCodesForPrices(noCodes: Boolean) {
        (noCodesForPricesLiveData as MutableLiveData<Boolean>).value = noCodes
    }

    /**
     * Merges one price into the stored list and returns the list as stored afterwards. A null
     * price changes nothing, and an empty or unset list starts a new one-entry list. A date that
     * is not yet present is appended. For a date already present, only fromTrains lets a different
     * non-null price replace the old entry; otherwise the old entry stays and nothing is
     * published.
     */
    fun updateMinPrice(
        minPrice: DatePriceDomainEntity?,
        fromApi: Boolean = false,
        fromTrains: Boolean = false
    ): List<DatePriceDomainEntity>? {
        if (minPrice != null) {
            if (getMinPrices().isNullOrEmpty()) {
                val prices = arrayListOf<DatePriceDomainEntity>()
                prices.add(minPrice)
                return _setMinPrices(prices)
            }

            // This changes the stored list in place. Each change below calls setMinPrices, so
            // observers are notified and the isMin marks are recomputed.
            val prices = getMinPrices() as MutableList<DatePriceDomainEntity>

            val minPriceOnDate = getMinPriceOnDate(minPrice.date?.toDate())
            if (minPriceOnDate == null) {
                prices.add(minPrice)
                setMinPrices(prices)
            } else if (fromTrains) {
                if (minPrice.price != null && minPrice.price != minPriceOnDate.price) {
                    prices.remove(minPriceOnDate)
                    prices.add(minPrice)
                }
                // This runs even when nothing was replaced, so observers receive the list again.
                setMinPrices(prices)
            }
        }
        return getMinPrices()
    }

    private var minPricesData: MutableLiveData<List<DatePriceDomainEntity>?>? = null
    private var noCodesForPricesData: MutableLiveData<Boolean>? = null
    private var isInProgressData: MutableLiveData<Boolean>? = null
}
