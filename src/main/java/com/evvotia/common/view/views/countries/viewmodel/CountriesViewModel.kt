/*
 * Holds the full country list and the filtered list shown on screen as LiveData, each created
 * lazily with an empty list so that its value is never null. setCountries fills both lists, while
 * search results replace only the filtered one. A companion reference points at the most recently
 * constructed instance.
 */
package com.evvotia.common.view.views.countries.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.domain.models.CountryModel
import androidx.lifecycle.ViewModel

class CountriesViewModel : ViewModel() {
    private var countriesListData: MutableLiveData<List<CountryModel>>? = null
    private var sortedCountriesListData: MutableLiveData<List<CountryModel>>? = null

    private fun setCountriesList(countriesList: List<CountryModel>) {
        (countriesListLiveData as MutableLiveData<List<CountryModel>>).value = countriesList
    }

    /**
     * The !! relies on the getter below seeding an empty list, and the setters only take non-null
     * lists.
     */
    val countriesList: List<CountryModel>
        get() = countriesListLiveData.value!!

    val countriesListLiveData: LiveData<List<CountryModel>>
        get() {
            if (countriesListData == null) {
                countriesListData = MutableLiveData()
                countriesListData!!.setValue(emptyList())
            }

            return countriesListData!!
        }

    val sortedCountries: List<CountryModel>
        get() = sortedCountriesListLiveData.value!!

    val sortedCountriesListLiveData: LiveData<List<CountryModel>>
        get() {
            if (sortedCountriesListData == null) {
                sortedCountriesListData = MutableLiveData()
                sortedCountriesListData!!.setValue(emptyList())
            }

            return sortedCountriesListData!!
        }

    fun setCountries(countriesList: List<CountryModel>) {
        setCountriesList(countriesList)
        setSortedCountries(countriesList)
    }

    fun setSortedCountries(countriesList: List<CountryModel>) {
        (sortedCountriesListLiveData as MutableLiveData<List<CountryModel>>).value = countriesList
    }

    companion object {

        private var instance: CountriesViewModel? = null

        /**
         * Returns the last instance built, whether through this method or directly, since init
         * overwrites the reference; it creates one only when none exists yet.
         */
        fun getInstance(): CountriesViewModel {
            if (instance == null) {
                instance = CountriesViewModel()
            }
            return instance!!
        }
    }

    init {
        instance = this
    }
}
