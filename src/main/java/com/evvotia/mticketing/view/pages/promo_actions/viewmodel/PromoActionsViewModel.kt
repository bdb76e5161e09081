/*
 * Holds the promo actions screen state as LiveData fields that observers can watch, each created
 * lazily on first access. Every field pairs a read-only LiveData getter with a plain property. The
 * property reads the current value, with a default where its type is non-null, and writes by
 * casting back to MutableLiveData. A companion keeps one shared instance, which any construction
 * replaces. City names are merged into a set through a formatter and can be reset to empty.
 */
package com.evvotia.mticketing.view.pages.promo_actions.viewmodel

import androidx.lifecycle.LiveData

import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PromoActionsViewModel : ViewModel() {
    companion object {
        /**
         * The last constructed instance, set both by getInstance and by the init block.
         */
        private var instance: PromoActionsViewModel? = null
        fun getInstance(): PromoActionsViewModel {
            if (instance == null) {
                instance = PromoActionsViewModel()
            }
            return instance!!
        }
    }
    /**
     * Any construction, even one not made through getInstance, becomes the shared instance, so
     * getInstance afterwards returns the newest one.
     */
    init { instance = this }

    private var filterCityData: MutableLiveData<String>? = null
    /**
     * Reads as an empty string while the LiveData still holds its initial null.
     */
    var filterCity: String
        get() = filterCityLiveData.value ?: ""
        set(value) { (filterCityLiveData as MutableLiveData<String>).value = value }
    val filterCityLiveData: LiveData<String>
        get() {
            if (filterCityData == null) {
                filterCityData = MutableLiveData()
                filterCityData!!.value = null
            }
            return filterCityData!!
        }

    private var inProgressData: MutableLiveData<Boolean>? = null
    var inProgress: Boolean
        get() = inProgressLiveData.value ?: false
        set(value) { (inProgressLiveData as MutableLiveData<Boolean>).value = value }
    val inProgressLiveData: LiveData<Boolean>
        get() {
            if (inProgressData == null) {
                inProgressData = MutableLiveData()
                inProgressData!!.value = false
            }
            return inProgressData!!
        }

    private var promoActionsData: MutableLiveData<List<PromoActionDomainEntity>>? = null
    /**
     * Nullable with no fallback, so callers see null until a list is assigned.
     */
    var promoActions: List<PromoActionDomainEntity>?
        get() = promoActionsLiveData.value
        set(value) { (promoActionsLiveData as MutableLiveData<List<PromoActionDomainEntity>>).value = value }
    val promoActionsLiveData: LiveData<List<PromoActionDomainEntity>>
        get() {
            if (promoActionsData == null) {
                promoActionsData = MutableLiveData()
                promoActionsData!!.value = null
            }
            return promoActionsData!!
        }

    private var showLoaderData: MutableLiveData<Boolean>? = null
    var showLoader: Boolean
        get() = showLoaderLiveData.value ?: false
        set(value) { (showLoaderLiveData as MutableLiveData<Boolean>).value = value }
    val showLoaderLiveData: LiveData<Boolean>
        get() {
            if (showLoaderData == null) {
                showLoaderData = MutableLiveData()
                showLoaderData!!.value = false
            }
            return showLoaderData!!
        }

    private var titleData: MutableLiveData<String>? = null
    var title: String
        get() = titleLiveData.value ?: ""
        set(value) { (titleLiveData as MutableLiveData<String>).value = value }
    val titleLiveData: LiveData<String>
        get() {
            if (titleData == null) {
                titleData = MutableLiveData()
                titleData!!.value = ""
            }
            return titleData!!
        }

    private var userData: MutableLiveData<UserUIEntity>? = null
    var user: UserUIEntity?
        get() = userLiveData.value
        set(value) { (userLiveData as MutableLiveData<UserUIEntity>).value = value }
    val userLiveData: LiveData<UserUIEntity>
        get() {
            if (userData == null) {
                userData = MutableLiveData()
                userData!!.value = null
            }
            return userData!!
        }

    private var citiesData: MutableLiveData<Set<String>>? = null
    /**
     * Reads as an empty set while the LiveData still holds its initial null.
     */
    var cities: Set<String>
        get() = citiesLiveData.value ?: setOf()
        set(value) { (citiesLiveData as MutableLiveData<Set<String>>).value = value }
    val citiesLiveData: LiveData<Set<String>>
        get() {
            if (citiesData == null) {
                citiesData = MutableLiveData()
                citiesData!!.value = null
            }
            return citiesData!!
        }

    /**
     * Adds each formatted name to the current set and reassigns it so observers are notified;
     * duplicates after formatting collapse, so a list with the same name twice adds one entry.
     */
    fun setCities(list: List<String>) {
        // a non-empty current set is extended in place
        val _cities = if (this.cities.isEmpty()) mutableSetOf() else this.cities as MutableSet<String>
        for (city in list) {
            _cities.add(MvpStringFormatter.formatCityCase(city))
        }
        this.cities = _cities
    }

    /**
     * Assigns an empty immutable set, so the next setCities starts from a fresh mutable set.
     */
    fun clearCities() { if (this.cities != null) this.cities = setOf() }

}
