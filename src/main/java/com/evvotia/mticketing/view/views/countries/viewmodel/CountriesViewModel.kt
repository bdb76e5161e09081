/*
 * Holds the full country list and the list currently shown after filtering, each as LiveData that
 * starts as an empty list. The backing MutableLiveData objects are created on first read, so
 * countriesList and sortedCountries read an empty list rather than null before anything is set.
 * setCountries fills both lists together, while setSortedCountries changes only the shown one. The
 * companion keeps one stored instance, and getInstance creates one only when none exists.
 */
package com.evvotia.mticketing.view.views.countries.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvotia.mticketing.domain.models.CountryModel

class CountriesViewModel : ViewModel() {

    companion object {
        private var instance: CountriesViewModel? = null

        fun getInstance(): CountriesViewModel {
            if (instance == null) {
                instance = CountriesViewModel()
            }
            return instance!!
        }
    }

    /**
     * Each construction overwrites the stored instance, so getInstance returns the newest object
     * rather than the first.
     */
    init {
        instance = this
    }

    private var countriesListData: MutableLiveData<List<CountryModel>>? = null
    private var sortedCountriesListData: MutableLiveData<List<CountryModel>>? = null

    val countriesList: List<CountryModel>
        get() = countriesListLiveData.value!!

    val countriesListLiveData: LiveData<List<CountryModel>>
        get() {
            if (countriesListData == null) {
                countriesListData = MutableLiveData()
                countriesListData!!.value = emptyList()
            }
            return countriesListData!!
        }

    val sortedCountries: List<CountryModel>
        get() = sortedCountriesListLiveData.value!!

    val sortedCountriesListLiveData: LiveData<List<CountryModel>>
        get() {
            if (sortedCountriesListData == null) {
                sortedCountriesListData = MutableLiveData()
                sortedCountriesListData!!.value = emptyList()
            }
            return sortedCountriesListData!!
        }

    private fun setCountriesList(countriesList: List<CountryModel>) {
        (countriesListLiveData as MutableLiveData).value = countriesList
    }

    fun setSortedCountries(countriesList: List<CountryModel>) {
        (sortedCountriesListLiveData as MutableLiveData).value = countriesList
    }

    /**
     * Also resets the sorted list, so a newly loaded list is shown unfiltered.
     */
    fun setCountries(countriesList: List<CountryModel>) {
        setCountriesList(countriesList)
        setSortedCountries(countriesList)
    }

}
