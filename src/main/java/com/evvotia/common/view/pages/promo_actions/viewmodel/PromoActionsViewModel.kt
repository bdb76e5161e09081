/*
 * Keeps the state of a promo actions screen: the user, a title, two loading flags, the list of
 * actions, a set of city names and a chosen filter city. Each value lives in its own LiveData,
 * which its getter creates on first read with a default value. Setters cast the public LiveData
 * back to MutableLiveData and assign through value, so they update synchronously and, as LiveData
 * requires, must run on the main thread. The city set grows across list-based setCities calls
 * until clearCities empties it.
 */
package com.evvotia.common.view.pages.promo_actions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.mvp.MvpStringFormatter

class PromoActionsViewModel : ViewModel() {

    companion object {

        private var instance: PromoActionsViewModel? = null

        /**
         * Returns the most recently constructed view model; a new one is created here only when
         * none has been constructed yet.
         */
        fun getInstance(): PromoActionsViewModel {
            if (instance == null) {
                instance = PromoActionsViewModel()
            }
            return instance!!
        }

    }

    init {
        // Every construction, including one made by a ViewModelProvider, overwrites the shared
        // instance, so getInstance follows the latest view model.
        instance = this
    }

    // Пользователь
    private var userData : MutableLiveData<UserUIEntity?>? = null
    /**
     * Builds the backing MutableLiveData on first read, starting at null; every later read returns
     * that same object, so observers and setters share it.
     */
    val userLiveData : LiveData<UserUIEntity?>
        get() {
            if (null == userData) {
                userData = MutableLiveData()
                userData!!.value = null
            }
            return userData!!
        }
    fun setUser(_user: UserUIEntity?) {
        (userLiveData as MutableLiveData<UserUIEntity?>).value = _user
    }
    /**
     * Reads the current value directly instead of waiting for an observer callback.
     */
    fun getUser(): UserUIEntity? = userLiveData.value

    // Заголовок
    private var titleData : MutableLiveData<String?>? = null
    val titleLiveData : LiveData<String?>
        get() {
            if (null == titleData) {
                titleData = MutableLiveData()
                titleData!!.value = ""
            }
            return titleData!!
        }
    fun setTitle(title: String){
        (titleLiveData as MutableLiveData<String?>).value = title
    }
    /**
     * Falls back to an empty string if the stored title is null.
     */
    fun getTitle(): String = titleLiveData.value ?: ""

    private var showLoaderData: MutableLiveData<Boolean?>? = null
    val showLoaderLiveData: LiveData<Boolean?>
        get() {
            if (null == showLoaderData) {
                showLoaderData = MutableLiveData()
                showLoaderData!!.value = false
            }
            return showLoaderData!!
        }
    fun setShowLoader(progress: Boolean) {
        (showLoaderLiveData as MutableLiveData<Boolean?>).value = progress
    }
    fun getShowLoader(): Boolean = showLoaderLiveData.value ?: false

    private var promoActionsData: MutableLiveData<List<PromoActionDomainEntity>?>? = null
    val promoActionsLiveData: LiveData<List<PromoActionDomainEntity>?>
        get() {
            if (null == promoActionsData) {
                promoActionsData = MutableLiveData()
                promoActionsData!!.value = null
            }
            return promoActionsData!!
        }
    fun setPromoActions(promoActions : List<PromoActionDomainEntity>?) {
        (promoActionsLiveData as MutableLiveData<List<PromoActionDomainEntity>?>).value = promoActions
    }
    fun getPromoActions(): List<PromoActionDomainEntity>? = promoActionsLiveData.value

    private var inProgressData: MutableLiveData<Boolean?>? = null
    val inProgressLiveData: LiveData<Boolean?>
        get() {
            if (null == inProgressData) {
                inProgressData = MutableLiveData()
                inProgressData!!.value = false
            }
            return inProgressData!!
        }
    fun setInProgress(progress: Boolean) {
        (inProgressLiveData as MutableLiveData<Boolean?>).value = progress
    }
    fun getInProgress(): Boolean = inProgressLiveData.value ?: false

    private var citiesData: MutableLiveData<Set<String>?>? = null
    val citiesLiveData: LiveData<Set<String>?>
        get() {
            if (null == citiesData) {
                citiesData = MutableLiveData()
                citiesData!!.value = null
            }
            return citiesData!!
        }

    fun setCities(cities : Set<String>) {
        (citiesLiveData as MutableLiveData<Set<String>?>).value = cities
    }

    /**
     * Each name passes through MvpStringFormatter.formatCityCase before insertion, so names that
     * format the same collapse into one entry. For example, with no cities stored and two names
     * given, a new set gets both formatted names. With cities already stored, the names go into
     * the existing set, and that same set object is published again.
     */
    fun setCities(list: List<String>) {
        // adds to the current set in place when it is not empty
        val set = if (getCities().isEmpty()) {
            mutableSetOf<String>()
        } else {
            getCities() as MutableSet<String>
        }
        list.forEach { city ->
            set.add(MvpStringFormatter.formatCityCase(city))
        }
        setCities(set)
    }

    /**
     * Returns an empty set when nothing is stored, so callers never get null.
     */
    fun getCities() : Set<String> = citiesLiveData.value ?: setOf()

    /**
     * Publishes a fresh empty set, so the next list-based setCities starts a new set instead of
     * adding to the old one.
     */
    fun clearCities() {
        setCities(setOf())
    }

    private var filterCityData: MutableLiveData<String?>? = null
    val filterCityLiveData: LiveData<String?>
        get() {
            if (null == filterCityData) {
                filterCityData = MutableLiveData()
                filterCityData!!.value = null
            }
            return filterCityData!!
        }

    fun setFilterCity(city: String) {
        (filterCityLiveData as MutableLiveData<String?>).value = city
    }

    /**
     * An empty string means no filter city has been stored.
     */
    fun getFilterCity() = filterCityLiveData.value ?: ""

}
